package com.garvefen.dealhuntgo

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test

/**
 * The start command (README), not a test: starts the backend stand-in, launches the app as a phone
 * does (App, then MainActivity) and prints the screen it lands on with the texts it shows. With
 * -Dgoogle.token=T it then plays the host's part of Google sign-in with that account's token.
 */
class AppStart : AppTest() {
    @Test
    fun start() {
        val activity = launch()
        show(activity)
        val token = System.getProperty("google.token") ?: return
        activity.click(R.id.btnGoogle)
        answerGoogleSignIn(activity, token)
        waitUntil("sign-in") { activity.destination() != R.id.loginFragment }
        show(activity)
    }

    private fun show(activity: MainActivity) {
        Thread.sleep(500)
        idle()
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        println("=== screen: ${activity.findViewById<View>(R.id.nav_host_fragment_activity_main).resources.getResourceEntryName(activity.destination()!!)}")
        texts.forEach { println("  $it") }
    }
}
