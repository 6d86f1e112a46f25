/*
 * Shows a grid of bonus tasks fetched from a server, starts a stay-on-page countdown when the user
 * accepts one, and shows a Facebook interstitial ad when the countdown ends. onCreate binds the
 * views and calls loadTasks only when online and not restricted. loadTasks builds a Retrofit
 * service over the shared clientBuilder and hands the reply to TaskListCallback. A row tap runs
 * through TaskAdapter: a dialog, then two chained CountDownTimers, then loadInterstitial.
 * countDownTimer and timerState are shared with onResume, which cancels a countdown still running
 * when the screen comes back to the front.
 */
package com.belvitec.hackng.activity

import android.app.Dialog
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Vibrator
import android.preference.PreferenceManager
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSettings
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.belvitec.hackng.R
import com.belvitec.hackng.api.ApiInterface
import com.belvitec.hackng.helper.AdHelper
import com.belvitec.hackng.helper.AppPrefs
import com.belvitec.hackng.helper.Analytics
import com.belvitec.hackng.model.GroupResponce
import com.belvitec.hackng.model.GroupResponce1
import com.belvitec.hackng.model.task_data1
import com.belvitec.hackng.request.TaskRequest
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BonusTask : AppCompatActivity() {
    /**
     * Filled by loadTasks from AdHelper.generateId; it stays null when loadTasks never runs.
     */
    var resultId: Long? = null
        private set

    var taskGrid: GridView? = null
        private set
    private var prefs: SharedPreferences? = null
    private var pointsText: TextView? = null
    private var timerText: TextView? = null
    private var headerText: TextView? = null

    var adapter: BonusTask.TaskAdapter? = null
    /**
     * Task rows for the grid; TaskAdapter is given its own list to read from.
     */
    var tasks = ArrayList<task_data1.TaskList>()
    private val groups = ArrayList<GroupResponce>()
    private var groupTasks = ArrayList<GroupResponce1.TaskList>()
    private var countDownTimer: CountDownTimer? = null
    /**
     * 1 while a countdown started from a task dialog is running, including the closing 400 ms
     * timer; 0 otherwise. onResume reads it.
     */
    private var timerState: Int = 0

    /**
     * Kept as a field so that the interceptor added in loadTasks is still there when
     * createApiService builds the client.
     */
    private val clientBuilder = OkHttpClient.Builder()

    private var userHelper: Analytics? = null
    private var settingsHelper: AppPrefs? = null

    private var prefsEditor: SharedPreferences.Editor? = null

    @get:JvmName("getInterstitialAd")
    lateinit var mInterstitialAd: InterstitialAd



    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_task)

        val supportActionBar = getSupportActionBar()!!
        supportActionBar.hide()


        // Registers the device ID from the string resources as a test device with the Facebook
        // Audience Network before the interstitial is created.
        AdSettings.addTestDevice(getResources().getString(R.string.test_device_id))
        mInterstitialAd = InterstitialAd(this, AdHelper.instance.interstitialId())

        taskGrid = findViewById<View>(R.id.task_grid) as GridView
        headerText = findViewById<View>(R.id.header_text) as TextView
        pointsText = findViewById<View>(R.id.taskpoints) as TextView
        timerText = findViewById<View>(R.id.timer_text) as TextView


        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        prefsEditor = prefs!!.edit()

        headerText!!.setText(R.string.normal_tasks)


        userHelper = Analytics(this)
        settingsHelper = AppPrefs(this)


        // Shows the banner only when online, and requests tasks only when AdHelper also reports no
        // restriction; otherwise the grid stays empty.
        if (AdHelper.instance.isOnline(this)) {

            val adContainer = findViewById<LinearLayout>(R.id.adtp)!!
            AdHelper.showBanner(this, adContainer, AdHelper.adType)

            if (!AdHelper.instance.isRestricted()) {
                loadTasks()
            }

        }

    }

    fun back(v: View?) {

        // The same steps as onBackPressed, taken once.
        super.onBackPressed()

        startActivity(Intent(this@BonusTask, NotificationAct::class.java))

        overridePendingTransition(R.anim.go_up, R.anim.dummy_animation)
        finish()
    }

    /**
     * Returning to this screen while a countdown runs cancels it. The task has already been marked
     * "true" when the countdown started, so that mark stays.
     */
    protected override fun onResume() {
        super.onResume()
        if (timerState == 1) {
            countDownTimer!!.cancel()
            timerState = 0
            Toast.makeText(this, "Time not completed!! ", Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Called only from onCreate. Every call appends another PreciseHeaderInterceptor to the shared
     * builder.
     */
    fun loadTasks() {

        // hash() is parsed with String.toInt, which throws NumberFormatException unless the native
        // string is a plain integer.
        resultId = AdHelper.instance.generateId(K(), userHelper!!.userId().toLong(), hash().toInt())

        // Runs before createApiService, which passes clientBuilder.build() into the builder.
        clientBuilder.addInterceptor(PreciseHeaderInterceptor(this))
        val apiService = createApiService()

        // The dialog is handed to TaskListCallback together with this activity, so the dialog is
        // not closed here.
        val progress = ProgressDialog(this)
        progress.setMessage("Loading...")
        progress.show()

        val taskRequest = TaskRequest()
        taskRequest.setDeviceKey(settingsHelper!!.deviceKey())
        taskRequest.setUserKey(userHelper!!.userKey())

        apiService.getTasks(taskRequest).enqueue(TaskListCallback(this, progress))
    }


    /**
     * Builds the client from clientBuilder at call time, so only interceptors added before this
     * call are included.
     */
    fun createApiService(): ApiInterface {

        val builder = Retrofit.Builder()
        builder.baseUrl(AdHelper.instance.baseUrl())
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.client(clientBuilder.build())

        return builder.build().create(ApiInterface::class.java)
    }

    /**
     * Native method from native-lib, which the companion object loads when the class is
     * initialized.
     */
    external fun K(): String

    external fun hash(): String

    protected override fun onDestroy() {
        // A countdown still running would touch this screen's views after it is gone, and the
        // rows' player would stay held.
        countDownTimer?.cancel()
        adapter?.player?.release()
        super.onDestroy()
    }

    /**
     * Always opens NotificationAct on back instead of only popping this screen, and finishes this
     * activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        startActivity(Intent(this@BonusTask, NotificationAct::class.java))

        overridePendingTransition(R.anim.go_up, R.anim.dummy_animation)
        finish()
    }

    /**
     * Inner class, so it can reach the activity's ad, countdown fields and timerText directly.
     */
    inner class TaskAdapter(val context: Context, val tasks: ArrayList<task_data1.TaskList>) : BaseAdapter() {

        /**
         * These view fields are overwritten on every getView call; the click handlers read
         * tasks[position] rather than these fields.
         */
        private var titleView: TextView? = null
        private var vibrator: Vibrator? = null
        private var rowLayout: RelativeLayout? = null
        private var iconView: ImageView? = null
        /**
         * One player per adapter, created lazily in getView and released in the activity's
         * onDestroy.
         */
        var player: MediaPlayer? = null
            private set
        private var notifier: CustomTabsIntent? = null
        private var builder: CustomTabsIntent.Builder? = null
        private var settings: SharedPreferences? = null
        var editor: SharedPreferences.Editor? = null
            private set
        @JvmField val owner: BonusTask = this@BonusTask

        /**
         * The KProgressHUD is put into a Ref holder so that AdEventHandler can reach it. Calling
         * this replaces any listener set earlier on the shared interstitial.
         */
        fun showInterstitial() {
            val holder = Ref.ObjectRef<KProgressHUD>()
            val hud = KProgressHUD.create(this@BonusTask)
            hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            hud.setCancellable(false)
            hud.setWindowColor(resources.getColor(R.color.colorAccent))
            hud.setAnimationSpeed(2)
            hud.setDimAmount(0.5f)
            hud.show()
            holder.element = hud
            mInterstitialAd.setAdListener(AdEventHandler(this, holder))
            mInterstitialAd.loadAd()
        }


        /**
         * Runs when the closing countdown finishes. It sets its own listener on the shared
         * interstitial, then loads it, so a spinner stays up until the ad loads or fails.
         */
        private fun loadInterstitial() {

            val hud = KProgressHUD.create(this@BonusTask)
            hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            hud.setCancellable(false)
            hud.setWindowColor(resources.getColor(R.color.colorAccent))
            hud.setAnimationSpeed(2)
            hud.setDimAmount(0.5f)
            hud.show()

            // Each call installs a new listener, replacing the previous one. The HUD is dismissed
            // on load, on dismissal or on error; the ad is shown once loaded.
            mInterstitialAd.setAdListener(object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {}

                override fun onInterstitialDismissed(ad: Ad) {

                    hud.dismiss()
                    Toast.makeText(context, "Waiting For Verify Task!!", Toast.LENGTH_SHORT).show()

                }

                override fun onError(ad: Ad, adError: AdError) {


                    Toast.makeText(context, "Ad not loaded! ", Toast.LENGTH_SHORT).show()
                    hud.dismiss()

                }

                override fun onAdLoaded(ad: Ad) {


                    hud.dismiss()
                    mInterstitialAd.show()

                }

                override fun onAdClicked(ad: Ad) {}

                override fun onLoggingImpression(ad: Ad) {}
            })
            mInterstitialAd.loadAd()
        }

        private fun createShareIntent(): PendingIntent {

            // Create share Intent
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"

            // Request code 0 and no flags: every row gets a PendingIntent that matches the same
            // ACTION_SEND intent.
            val pendingIntent = PendingIntent.getActivity(context, 0, shareIntent, 0)

            return pendingIntent
        }

        override fun getCount(): Int {
            return tasks.size
        }

        /**
         * Returns the position itself, so the tap handler's message is only the index as text.
         */
        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            val inflater = LayoutInflater.from(context)
            // A new row is inflated on every call, and convertView is not reused. A builder is
            // also created per row; the MediaPlayer only once.
            val customView = inflater.inflate(R.layout.bonus_task_item, null, true)


            titleView = customView.findViewById<View>(R.id.itemTitle) as TextView
            rowLayout = customView.findViewById<View>(R.id.rowLayout) as RelativeLayout
            iconView = customView.findViewById<View>(R.id.imageView1) as ImageView

            // The elvis operator keeps one MediaPlayer for all rows instead of one per getView
            // call.
            player = player ?: MediaPlayer.create(context, R.raw.lol)
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            settings = PreferenceManager.getDefaultSharedPreferences(context)
            editor = settings!!.edit()

            builder = CustomTabsIntent.Builder()

            builder!!.setInstantAppsEnabled(true)
            builder!!.setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
            builder!!.setActionButton(
                BitmapFactory.decodeResource(context.getResources(), R.drawable.share),
                "Share",
                createShareIntent(),
                true
            )

            builder!!.setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left)
            builder!!.setExitAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left)
            builder!!.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
            builder!!.setShowTitle(true)
            notifier = builder!!.build()


            // isDone is compared without regard to case. A value other than true, false or reject
            // keeps the layout's default background.
            if (tasks[position].isDone.equals("true", true)) {
                titleView!!.text = tasks[position].taskName
                rowLayout!!.setBackgroundResource(R.drawable.correct_screen)

            } else if (tasks[position].isDone.equals("false", true)) {
                rowLayout!!.setBackgroundResource(R.drawable.press_image)
            } else if (tasks[position].isDone.equals("reject", true)) {
                rowLayout!!.setBackgroundResource(R.drawable.press_imagenew)
            }

            titleView!!.text = tasks[position].taskName
            iconView!!.setOnClickListener(TaskItemClickListener(this, position))

            rowLayout!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // For position 4 this gives "4", which both dialog buttons use as the dialog
                    // title.
                    val message = getItem(position).toString()



                    if (tasks[position].isDone.equals("true", true)) {

                        Toast.makeText(context, "Already Taken Task", Toast.LENGTH_LONG).show()

                    } else if (tasks[position].isDone.equals("false", true)) {


                        Log.e("linkclick", "onClick: " + position)

                        val popup = Dialog(this@BonusTask)

                        popup.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        // This content is replaced below by the separately inflated view, whose
                        // buttons are the ones that get listeners.
                        popup.setContentView(R.layout.task_dialog)
                        val inflate = LayoutInflater.from(this@BonusTask).inflate(R.layout.task_dialog, null)
                        val dialog_text = inflate.findViewById<TextView>(R.id.dialog_text)
                        val dialog_text_one = inflate.findViewById<TextView>(R.id.dialog_text_one)
                        val btn_yes = inflate.findViewById<Button>(R.id.btn_yes)
                        val btn_no = inflate.findViewById<Button>(R.id.btn_no)
                        // Stays 0 until Yes is pressed, so the dialog first shows 0 seconds.
                        var taskTimer = 0

                        dialog_text_one.text = "You Have to Stay on the page for \n " + taskTimer + " seconds to Completed Task"
                        dialog_text.text = Html.fromHtml("<b>" + tasks[position].taskName + "</b>")
                        btn_yes.setOnClickListener {
                            // Maps the server's timer string to seconds: "5" gives 3, and "10",
                            // "15", "20" and "30" each give 10. Any other value leaves 0, so the
                            // countdown finishes almost at once.
                            if (tasks[position].timer == "5") taskTimer = 3 else if (tasks[position].timer == "10") taskTimer = 10 else if (tasks[position].timer == "15") taskTimer = 10 else if (tasks[position].timer == "20") taskTimer = 10 else if (tasks[position].timer == "30") taskTimer = 10

                            dialog_text_one.text = "You Have to Stay on the page for \n " + taskTimer + " seconds to Completed Task"

                            popup.setTitle(message)
                            popup.dismiss()

                            // Loads with whatever listener the interstitial has at this moment,
                            // which may be one set by an earlier task.
                            this@BonusTask.mInterstitialAd.loadAd()

                            val prog = ProgressDialog(context)
                            prog.setTitle("Loading")
                            prog.setMessage("Loading...")
                            prog.show()
                            // With timer "15" this runs 10000 ms and ticks about every second,
                            // writing 10, 9 and so on into timerText.
                            countDownTimer = object : CountDownTimer((taskTimer * 1000).toLong(), 1000) {

                                override fun onTick(millisUntilFinished: Long) {
                                    timerText!!.text = "" + millisUntilFinished / 1000

                                }

                                override fun onFinish() {
                                    // The interval is longer than the 400 ms duration, so onTick
                                    // runs once (showing 0 and the progress dialog again) before
                                    // onFinish.
                                    countDownTimer = object : CountDownTimer(400, 1000) {

                                        override fun onTick(millisUntilFinished: Long) {
                                            timerText!!.text = "" + millisUntilFinished / 1000
                                            prog.show()
                                        }

                                        override fun onFinish() {

                                            prog.dismiss()
                                            timerText!!.text = ""

                                            timerState = 0
                                            vibrator!!.vibrate(100)
                                            loadInterstitial()
                                        }
                                    }.start()
                                }
                            }.start()
                            // Set after start(), so onResume sees 1 until the closing timer's
                            // onFinish resets it.
                            timerState = 1

                            // The task is marked done as soon as the countdown starts, not when it
                            // ends. The adapter is not notified, so the row changes colour only
                            // when it is next drawn.
                            tasks[position].isDone = "true"

                        }

                        btn_no.setOnClickListener {
                            popup.setTitle(message)
                            popup.dismiss()


                        }

                        val dialogWindow = popup.window
                        val windowParams = WindowManager.LayoutParams()
                        windowParams.copyFrom(dialogWindow!!.attributes)

                        // Assignment replaces the flags copied from the window rather than adding
                        // to them. The dialog can then show over the lock screen, dismiss the
                        // keyguard and turn the screen on.
                        windowParams.flags = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON


                        windowParams.dimAmount = 0.50f
                        dialogWindow.attributes = windowParams


                        // This is the view whose Yes and No buttons were wired above. With
                        // cancelling disabled, only those buttons close the dialog.
                        popup.setContentView(inflate, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                        popup.setCancelable(false)
                        popup.setCanceledOnTouchOutside(false)

                        popup.show()


                    } else if (tasks[position].isDone.equals("reject", true)) {
                        Toast.makeText(context, "Reject Task", Toast.LENGTH_LONG).show()
                    }


                }

            })


            return customView
        }

    }

    companion object {

        init {
            // Runs when the class is initialized, before K or hash can be called.
            System.loadLibrary("native-lib")
        }
    }

}
