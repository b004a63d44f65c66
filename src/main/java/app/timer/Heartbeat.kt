/*
 * Drives a repeating tick, reached through a lazily created shared instance, that asks
 * SocketConnection to schedule a connect at once and then every five seconds, handled on the
 * computation scheduler. start hands any earlier subscription to ThreadUtils.dispose before
 * subscribing again, so repeated calls leave a single tick stream. stop disposes the subscription
 * and clears the reference.
 */
package app.timer

import app.thread.ThreadUtils
import app.message.SocketConnection
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import java.util.concurrent.TimeUnit

class Heartbeat {

  private var subscription: Disposable? = null

  fun start() {
    ThreadUtils.dispose(subscription)
    subscription = Flowable.interval(
      0, 5,
      TimeUnit.SECONDS
    ).observeOn(
      Schedulers.computation()
    ).subscribeWith(
      TickSubscriber()
    )
  }

  fun stop() {
    ThreadUtils.dispose(subscription)
    subscription = null
  }

  class TickSubscriber : DisposableSubscriber<Long>() {

    override fun onNext(t: Long) {
      onTick(t)
    }

    private fun onTick(timer: Long) {
      // The tick count is ignored, so every tick makes the same call with argument 1.
      SocketConnection.instance.scheduleConnect(1)
    }

    override fun onError(t: Throwable) {
    }

    override fun onComplete() {
    }
  }

  companion object {

    private val lazyInstance = lazy {
      Heartbeat()
    }

    @JvmStatic
    val instance: Heartbeat by lazyInstance
  }

}
