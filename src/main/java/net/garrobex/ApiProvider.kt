/*
 * Holds a Retrofit instance, the Application and a debug flag, all set once, and hands out
 * Retrofit service proxies cached per interface class. init must run before getService, because
 * createService reads the lateinit retrofit, and NetCoroutines reads app for its connectivity
 * check. After the first init, later calls are ignored. The cache is a concurrent map that is
 * filled under a lock with a second lookup, so concurrent callers share one proxy for each
 * interface class.
 */
package net.garrobex

import android.app.Application
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

public object ApiProvider {

    public lateinit var app: Application
        private set
    private var debug = false

    private val listeners: ArrayList<UrlChangeListener> = ArrayList()

    private val urlListener: UrlChangeListener = object : UrlChangeListener {}
    private val helper: UrlChangeRegistrar by lazy {
        UrlChangeRegistrar(urlListener)
    }

    private val initialized = AtomicBoolean(false)

    private lateinit var retrofit: Retrofit

    public val isDebug: Boolean
        get() = debug

    private val cache: MutableMap<Class<*>, Any> by lazy { ConcurrentHashMap<Class<*>, Any>() }

    public fun init(retrofit: Retrofit, app: Application, debug: Boolean) {
        if (!initialized.get()) {
            initialized.set(true)
            ApiProvider.retrofit = retrofit
            ApiProvider.debug = debug
            ApiProvider.app = app
        }
    }

    /**
     * 根据接口类拿到对应 Retrofit 动态代理对象 多线程
     */
    public fun <T> getService(clz: Class<T>): T {
        return createService(clz)
    }

    /**
     * 根据传递进来的 Class 创建 Retrofit 动态代理对象 多线程
     */
    private fun <T> createService(clz: Class<T>): T {
        var service = cache[clz] as T?
        if (service == null) {
            // A second lookup inside the lock stops two threads that both missed the first read
            // from each creating and storing a proxy.
            synchronized(ApiProvider::class) {
                if (cache[clz] as T? != null) {
                    service = cache[clz] as T
                } else {
                    service = retrofit.create(clz)
                    cache[clz] = service!!
                }
            }
        }
        return service as T
    }
}
