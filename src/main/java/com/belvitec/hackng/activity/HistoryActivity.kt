/*
 * Shows FragmentHistory inside main_container's adsfragment slot, and sends back presses to
 * NotificationAct. onCreate applies the go_up entry animation, hides the action bar and passes a
 * new fragment to showFragment.
 */
package com.belvitec.hackng.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belvitec.hackng.R
import com.belvitec.hackng.frag.FragmentHistory

class HistoryActivity : AppCompatActivity() {

    private var fragment: Fragment? = null


    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.go_up, R.anim.dummy_animation)

        setContentView(R.layout.main_container)

        val supportActionBar = getSupportActionBar()!!
        supportActionBar.hide()

        fragment = FragmentHistory()
        showFragment(fragment as FragmentHistory)
    }

    fun showFragment(fragment: Fragment) {


        try {
            // Always fails, so the fragment is shown from the catch block
            throw NullPointerException()

        } catch (e: Exception) {
            e.printStackTrace()

            // replace swaps out any fragment already in adsfragment; commit is asynchronous, so
            // the fragment appears after the current message is handled.
            supportFragmentManager.beginTransaction().replace(R.id.adsfragment, fragment).commit()

        }

    }

    /**
     * super is not called: back always opens NotificationAct and finishes this activity.
     */
    override fun onBackPressed() {
        startActivity(Intent(this@HistoryActivity, NotificationAct::class.java))
        finish()
    }
}
