/*
 * Groups view and text helpers in a companion object: number and digit formatting, gradient
 * drawables and text shaders, digit highlighting, keyboard detection, margin and padding setters,
 * toasts and one-second Rx tickers. The color and toast helpers take their context from
 * BaseApplication instead of from the caller. startTimeout and startTicker return the live
 * subscription, which the caller disposes to stop ticking. The timeout subscriber also disposes
 * itself after it fires.
 */
package app.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.quabefen.base.BaseApplication
import com.quabefen.commonlib.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subscribers.DisposableSubscriber
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

@Suppress("unused")
abstract class ViewUtils {

  companion object {

    fun makeBold(textView: TextView) = textView.apply {
      this.paint.isFakeBoldText = true
    }

    fun formatFloat(value: Float?, locale: Locale = Locale.US): String {
      // A null value prints as 0.00, and the US default keeps a dot as the decimal mark, so
      // 3.14159f gives 3.14.
      return String.format(locale, "%.2f", value ?: 0f)
    }

    fun formatNumber(value: Float?): String {
      // Whole values drop the fraction and other values keep two decimals in the default locale:
      // 3.0f gives 3, 2.5f gives 2.50 and null gives 0.
      return if (value == null) {
        "0"
      } else {
        val intValue = value.toInt()
        if (value != intValue.toFloat()) {
          String.format("%.2f", value)
        } else {
          intValue.toString()
        }
      }
    }

    // Replaces Arabic-Indic digits with Western digits when the device language is Arabic
    fun toWesternDigits(string: String): String {
      val languageCode = Locale.getDefault().language.lowercase()
      return if (TextUtils.equals(languageCode, "ar")) {
        string
          .replace(Regex("٠"), "0")
          .replace(Regex("١"), "1")
          .replace(Regex("٢"), "2")
          .replace(Regex("٣"), "3")
          .replace(Regex("٤"), "4")
          .replace(Regex("٥"), "5")
          .replace(Regex("٦"), "6")
          .replace(Regex("٧"), "7")
          .replace(Regex("٨"), "8")
          .replace(Regex("٩"), "9")
      } else {
        string
      }
    }

    fun getLocalizedString(context: Context, @StringRes resId: Int, vararg formatArgs: Any): String {
      // Digit conversion runs after formatting, so it covers digits from the resource text and
      // from formatArgs alike.
      val string = context.getString(resId, *formatArgs)
      return toWesternDigits(string)
    }

    @ColorInt
    fun getColorCompat(@ColorRes colorRes: Int): Int {
      return ContextCompat.getColor(BaseApplication.getContext(), colorRes)
    }

    fun padTwoDigits(num: Long): String {
      return if (num < 10) "0$num" else "$num"
    }

    fun createGradientFromColorRes(
      orientation: GradientDrawable.Orientation,
      @ColorRes colorRes: IntArray,
      radius: Int
    ): GradientDrawable {
      // Each resource is resolved in order, so the order of colorRes becomes the gradient's color
      // order along the orientation.
      val colors = colorRes.map {
        getColorCompat(it)
      }
      return createGradientDrawable(
        orientation,
        colors.toIntArray(), radius
      )
    }

    fun createGradientDrawable(
      orientation: GradientDrawable.Orientation,
      colors: IntArray,
      radius: Int,
    ): GradientDrawable {
      return GradientDrawable(orientation, colors).also {
        it.cornerRadius = radius.toFloat()
      }
    }

    fun getUserAgent(): String {
      return "Mozilla/5.0 (Android)"
    }

    fun applyTwoToneGradient(textView: TextView, width: Int = 0) = textView.apply {
      // A positive width overrides measuring; otherwise the text is measured at call time, so the
      // shader keeps that width even if the text changes later.
      val textWidth = if (width > 0) width.toFloat() else
        this.paint.measureText(this.text.toString())
      // CLAMP repeats the end colors past textWidth, so any text drawn beyond the gradient width
      // stays in the second color.
      val textShader = LinearGradient(0f, 0f, textWidth, 0f,
        intArrayOf(
          BaseApplication.resolveColor(R.color.uiva_color_17FFBF),
          BaseApplication.resolveColor(R.color.uiva_color_FFC417)
        ),
        floatArrayOf(0f, 1f),
        Shader.TileMode.CLAMP
      )
      this.paint.shader = textShader
      this.invalidate()
    }

    /**
     * Declared as an extension inside the companion, it can be called only where the companion's
     * members are in scope. Stops at 0, 0.5 and 1 place the middle color at half the width.
     */
    fun TextView.applyRainbowGradient(width: Int = 0) = apply {
      val textWidth = if (width > 0) width.toFloat() else
        this.paint.measureText(this.text.toString())
      val textShader = LinearGradient(
        0f,
        0f,
        textWidth,
        0f,
        intArrayOf(
          Color.parseColor("#58FDFF"),
          Color.parseColor("#FFEFA5"),
          Color.parseColor("#FF3EB3")
        ),
        floatArrayOf(0f, 0.5f, 1f),
        Shader.TileMode.CLAMP
      )
      this.paint.shader = textShader
      this.invalidate()
    }

    fun highlightDigits(textView: TextView, originalText: String, @ColorInt color: Int) {

      val spannable = SpannableString(originalText)
      // Each digit gets its own one-character span: "Win 25" colors indices 4 and 5. isDigit also
      // matches non-Western Unicode digits.
      for (i in originalText.indices) {
        if (originalText[i].isDigit()) {
          spannable.setSpan(
            ForegroundColorSpan(color), i, i + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        }
      }
      textView.text = spannable

    }

    // The keyboard is considered shown when the visible frame ends above two thirds of the window height
    fun isKeyboardShown(activity: Activity): Boolean {
      val decorView: View = activity.window.decorView
      val rect = Rect()
      activity.window.decorView.getWindowVisibleDisplayFrame(rect)
      val screenHeight = decorView.height
      // The calculation uses integer math: a 1800 px decor view gives a 1200 px threshold, so a
      // visible frame ending at 1100 counts as the keyboard being shown.
      return (screenHeight * 2) / 3 > rect.bottom
    }

    fun setMarginEndCompat(lp: LayoutParams, margin: Int): LayoutParams {
      // Params without margins come back unchanged. The same object is returned so the call can be
      // chained or passed to setLayoutParams.
      if (lp is MarginLayoutParams) {
        lp.marginEnd = margin
      }
      return lp
    }

    fun setMarginStartCompat(lp: LayoutParams, margin: Int): LayoutParams {
      if (lp is MarginLayoutParams) {
        lp.marginStart = margin
      }
      return lp
    }

    /** Sets only the bottom padding, e.g. to keep content above the soft keyboard. */
    fun setBottomPadding(view: View, bottom: Int) {
      view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
    }

    fun showShortToast(@StringRes resId: Int) {
      val message = BaseApplication.getInstance().getString(resId)
      // Any current toast is cancelled before a new one replaces it, so quick calls show only the
      // latest message. Unlike showToast, this keeps the default gravity.
      currentToast = if (currentToast == null) {
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT)
      } else {
        currentToast?.cancel()
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT)
      }
      currentToast?.show()
    }

    fun showLongToast(@StringRes resId: Int) {
      val message = BaseApplication.getInstance().getString(resId)
      showToast(message, Toast.LENGTH_LONG)
    }

    fun showToast(@StringRes resId: Int) = showShortToast(resId)

    fun showToast(message: String?, duration: Int) {
      currentToast = if (currentToast == null) {
        Toast.makeText(BaseApplication.getInstance(), message, duration)
      } else {
        currentToast?.cancel()
        Toast.makeText(BaseApplication.getInstance(), message, duration)
      }
      currentToast?.setGravity(Gravity.CENTER, 0, 0)
      currentToast?.show()
    }

    fun startTimeout(
      timeout: Int,
      onTimeOut: () -> Unit
    ): Disposable = Flowable.interval(
      0, 1,
      TimeUnit.SECONDS
    ).observeOn(
      AndroidSchedulers.mainThread()
    ).subscribeWith(
      TimeoutSubscriber(timeout, onTimeOut)
    )

    class TimeoutSubscriber(
      private val timeout: Int,
      private val onTimeOut: () -> Unit
    ) : DisposableSubscriber<Long>() {

      override fun onNext(t: Long) {
        onTick(t)
      }

      private fun onTick(timer: Long) {
        // interval emits 0, 1, 2 and so on from subscription time, so with timeout 3 the callback
        // runs on tick 4, about four seconds after start, and then the subscriber disposes itself.
        if (timer > timeout) {
          onTimeOut()
          this.dispose()
        }
      }

      override fun onError(t: Throwable) {
      }

      override fun onComplete() {
      }
    }

    fun startTicker(
      onTime: (Long) -> Unit
    ): Disposable = Flowable.interval(
      0, 1,
      TimeUnit.SECONDS
    ).observeOn(
      AndroidSchedulers.mainThread()
    ).subscribeWith(
      TimeSubscriber(onTime)
    )

    /**
     * Passes each tick count straight to onTime on the main thread, starting with 0 at once. It
     * keeps ticking until the returned Disposable is disposed.
     */
    class TimeSubscriber(
      private val onTime: (Long) -> Unit
    ) : DisposableSubscriber<Long>() {

      override fun onNext(t: Long) {
        onTick(t)
      }

      private fun onTick(timer: Long) {
        onTime(timer)
      }

      override fun onError(t: Throwable) {
      }

      override fun onComplete() {
      }
    }

    /**
     * Shared by showShortToast and showToast, it holds the last toast created so the next call can
     * cancel it.
     */
    private var currentToast: Toast? = null

    private val timeFormat = SimpleDateFormat(
      "MM-dd HH:mm"
    )

  }

}
