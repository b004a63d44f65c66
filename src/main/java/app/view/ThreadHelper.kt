package app.view

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Delayed work on an Rx scheduler.
 */
object ThreadHelper {

    /** Runs block on scheduler after delayMillis; disposing the result cancels it. */
    @JvmStatic
    fun runDelayed(block: Runnable, scheduler: Scheduler, delayMillis: Long): Disposable =
        scheduler.scheduleDirect(block, delayMillis, TimeUnit.MILLISECONDS)
}
