package lib.common.app.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.telvelia.basearch.AppContext
import lib.core.ui.activity.ActivityStack

/**
 * Starts this activity from the one on top, or from the application in a new task.
 */
fun Class<out Activity>.startActivity() {
    val context: Context = ActivityStack.currentActivity() ?: AppContext.application
    val intent = Intent(context, this)
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
