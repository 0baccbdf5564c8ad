/*
 * Checks the login-token lifetime and the choice of update version against the app's stored
 * preferences. Token validity is measured from tokenGenerateTime, and clearUserData ends it even
 * when the time is fresh. The effective version is the greater of the app's version and the stored
 * newest version, compared part by part as numbers.
 */
package com.telvelia.basearch.constant

import com.telvelia.basearch.AppContext
import com.telvelia.basearch.constant.AppPrefKeys.UpdateKeys
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.install.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AppPrefKeysTest : AppTest() {

    @Test
    fun loginTokenStaysValidFor20Hours() {
        signedIn()
        assertTrue(UserInfoKeys.isTokenValid())

        val hour = 3_600_000L
        UserInfoKeys.tokenGenerateTime.set(System.currentTimeMillis() - 19 * hour)
        assertTrue(UserInfoKeys.isTokenValid())
        // Twenty hours and one second ago is already past the limit, while nineteen hours ago is
        // within it.
        UserInfoKeys.tokenGenerateTime.set(System.currentTimeMillis() - 20 * hour - 1000)
        assertFalse(UserInfoKeys.isTokenValid())

        UserInfoKeys.tokenGenerateTime.set(System.currentTimeMillis())
        AppPrefKeys.clearUserData()
        assertFalse(UserInfoKeys.isTokenValid())
    }

    @Test
    fun theEffectiveVersionIsTheNewerByNumberNotByText() {
        assertEquals("1.9.0", AppContext.versionName)
        UpdateKeys.newestAppVersion.set("1.10.0")
        // As text, 1.10.0 sorts before 1.9.0; as numbers, 10 is greater than 9.
        assertEquals("1.10.0", UpdateKeys.getEffectiveVersion())
        UpdateKeys.newestAppVersion.set("1.8.9")
        assertEquals("1.9.0", UpdateKeys.getEffectiveVersion())
    }
}
