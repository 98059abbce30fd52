/*
 * Runs one of three deferred calls, and kind selects the branch that casts and uses the four
 * untyped arguments. Kinds 0 and 1 forward two values and two more objects to an m0 method. Any
 * other kind predicts an event name from viewData and buttonText and records it under pathID. The
 * arguments must match the chosen branch's casts, or run throws ClassCastException.
 */
package app.tasks

import android.util.Pair
import app.tasks.a1_2
import org.json.JSONObject
import java.util.Locale

/**
 * Runnable that performs one of three deferred calls, chosen by [kind], on the
 * objects it was created with.
 */
class TaskRunnable(val arg1: Any?, val arg2: Any?, val arg3: Any?, val arg4: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // In kind 0, pair.first must be an Int and pair.second an o1.r_2.b_2. The call
                // reaches m0 through holder's this$0.h.
                val holder = arg1 as a1_2.a_2
                val pair = arg2 as Pair<*, *>
                val info = arg3 as o1.m_2
                val data = arg4 as o1.p
                holder.`this$0`.h.m0(pair.first as Int, pair.second as o1.r_2.b_2, info, data)
            }
            1 -> {
                // Kind 1 takes the first two m0 arguments from target's a and b fields instead of
                // from a Pair.
                val target = arg1 as o1.t_2.a_2
                val listener = arg2 as o1.t_2
                val info = arg3 as o1.m_2
                val data = arg4 as o1.p
                listener.m0(target.a, target.b, info, data)
            }
            else -> {
                // Every kind other than 0 and 1 arrives here, so any unexpected kind value is
                // treated as this prediction case.
                val viewData = arg1 as JSONObject
                val buttonText = arg2 as String
                val predictor = arg3 as s5.f_2
                val pathID = arg4 as String
                // The work runs only when z5.a_2.b returns false for s5.f_2's class. Otherwise run
                // does nothing.
                if (!z5.a_2.b(s5.f_2::class.java)) {
                    try {
                        try {
                            val appName = u5.g0_2.n(f5.v_2.a())
                            // The value is lowercased in the default locale, and the same langCode
                            // feeds both the features and the text.
                            val langCode = (appName as String).lowercase(Locale.getDefault())
                            val features = s5.a_2.a(langCode, viewData)
                            val text = s5.a_2.c(buttonText, predictor.x, langCode)
                            // When there are no features, nothing is predicted or recorded.
                            if (features != null) {
                                val results = p5.c_2.f(
                                    p5.c_2.a_2.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(features),
                                    arrayOf(text)
                                )
                                if (results != null) {
                                    // Only one features row and one text go in, so results[0] is
                                    // the only result.
                                    val eventName = results[0]
                                    // The name is stored under pathID even when it is "other". All
                                    // other names are also passed to s5.f_2.a_2.c.
                                    s5.b_2.a(pathID, eventName)
                                    if (eventName != "other") {
                                        s5.f_2.a_2.c(eventName, buttonText, features)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // a failed prediction is skipped
                        }
                    } catch (e: Throwable) {
                        // Throwables that are not Exceptions, such as Errors, get past the inner
                        // catch and are reported here.
                        z5.a_2.a(s5.f_2::class.java, e)
                    }
                }
            }
        }
    }
}
