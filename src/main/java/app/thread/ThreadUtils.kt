package app.thread

object ThreadUtils {
    /**
     * 方法注释 [自定义kt启动线程]
     *
     * isStartNow: 是否立即开启线程
     * isDaemon: 是否是守护线程
     * classLoader: ClassLoader
     * name: 设定线程名称
     * priority: 设定线程优先级
     * block: 回调
     *
     */
    @JvmStatic
    fun startThread(
        isStartNow: Boolean = true,
        isDaemon: Boolean = false,
        classLoader: ClassLoader? = null,
        name: String? = null,
        priority: Int = -1,
        block: () -> Unit
    ): Thread {
        val thread = object : Thread() {
            override fun run() {
                block.invoke()
            }
        }
        // Daemon status must be set before start(), because Thread throws
        // IllegalThreadStateException once the thread is alive. That is why start() comes last.
        if (isDaemon) thread.isDaemon = true
        // With a value of zero or below, the thread keeps its default priority. Values above
        // Thread.MAX_PRIORITY throw.
        if (priority > 0) thread.priority = priority
        if (name != null) thread.name = name
        classLoader?.let { thread.contextClassLoader = it }
        if (isStartNow) thread.start()
        return thread
    }
}
