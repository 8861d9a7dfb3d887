/*
 * Runs the first-launch tutorial: builds a list of pages, hands it to OnboardingAdapter for a
 * ViewPager, and adds one indicator dot per page. A page-change listener keeps the dots and the
 * Got It, Skip and Next controls in step with the selected page, using previousPos as the shared
 * 1-based position of the current page. Skip and Got It both open MainActivity and finish this
 * screen. onCreate must load the data before creating the adapter, and set the adapter before
 * building the dots, because the dot count comes from the adapter.
 */
package com.taltenor.vanilla.radioapp.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.taltenor.vanilla.radioapp.MainActivity
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.utils.Screen
import com.taltenor.vanilla.radioapp.utils.convertDPToPixel
import com.taltenor.vanilla.radioapp.utils.saveOnBoardPreferences
import com.taltenor.vanilla.radioapp.utils.trackPageView
import com.taltenor.vanilla.radioapp.utils.trackTutorialBeginEvent
import com.taltenor.vanilla.radioapp.utils.trackTutorialCompleteEvent
import com.taltenor.vanilla.radioapp.vo.OnBoardItem
import com.taltenor.vanilla.radioapp.vo.OnBoardItemDesc
import com.taltenor.vanilla.radioapp.vo.OnBoardItemImageId
import com.taltenor.vanilla.radioapp.vo.OnBoardItemTitle
import timber.log.Timber

class OnboardingActivity : AppCompatActivity() {


    /**
     * Filled once by loadData; the same list object is passed to the adapter, which reads it by
     * position.
     */
    private var onBoardItems = ArrayList<OnBoardItem>()
    private var mAdapter: OnboardingAdapter? = null
    /**
     * Equals the adapter's page count once setUiPageViewController has run; zero before that.
     */
    private var dotsCount: Int = 0

    private var dots: Array<ImageView?>? = null
    private var onboardPager: ViewPager? = null
    private var pagerIndicator: LinearLayout? = null
    private var skipOnboarding: TextView? = null
    private var nextOnboarding: TextView? = null
    private var gotItOnboarding: Button? = null

    /**
     * 1-based position of the current page (page 0 is 1); the listener updates it, and Next uses
     * it directly as the 0-based index of the following page.
     */
    internal var previousPos = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        skipOnboarding = findViewById<TextView>(R.id.skipOnboarding)
        gotItOnboarding = findViewById<Button>(R.id.gotIt)
        onboardPager = findViewById<ViewPager>(R.id.pager_introduction)
        pagerIndicator = findViewById<LinearLayout>(R.id.viewPagerCountDots)
        nextOnboarding = findViewById<TextView>(R.id.nextOnboarding)


        val displayMetrics = resources.displayMetrics
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        Timber.d("displayMetrics")
        Timber.d(displayMetrics.toString())
        // Leaves room below the pager for the controls, sized from screen width: a 1080-pixel-wide
        // screen passes 225 to convertDPToPixel, and that result is subtracted from the full
        // height.
        params.height =
            displayMetrics.heightPixels - convertDPToPixel((displayMetrics.widthPixels / 4.8).toInt())
        onboardPager?.layoutParams = params

        loadData()

        // With a single page the last page is already showing, so the dots are hidden and Got It
        // is shown at once; onPageSelected's transitions never match for one page.
        if (onBoardItems.size < 2) {
            pagerIndicator?.visibility = View.GONE
            showGotItButton(true)
        }

        mAdapter = OnboardingAdapter(this, onBoardItems)
        onboardPager!!.adapter = mAdapter
        onboardPager!!.currentItem = 0
        onboardPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {

                // Clears every dot, then highlights the selected one, so only one dot is active at
                // a time.
                for (i in 0 until dotsCount) {
                    dots!![i]?.setImageDrawable(
                        ContextCompat.getDrawable(this@OnboardingActivity, R.drawable.non_active_dote_onboarding)
                    )
                }

                dots!![position]?.setImageDrawable(
                    ContextCompat.getDrawable(this@OnboardingActivity, R.drawable.active_dot_onboarding)
                )



                val newPosition = position + 1

                // Got It only toggles on a step between the last two pages: with 4 pages,
                // selecting position 3 gives newPosition 4 while previousPos is 3, so it shows;
                // going back to position 2 gives 3 with previousPos 4, so it hides.
                if (newPosition == dotsCount && previousPos == dotsCount - 1) {
                    showGotItButton(true)
                } else if (newPosition == dotsCount - 1 && previousPos == dotsCount) {
                    showGotItButton(false)
                }



                // Stored after the checks, since they compare against the page that was showing
                // before this selection.
                previousPos = newPosition
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })


        skipOnboarding?.setOnClickListener {
            val loadingView = findViewById<LinearLayout>(R.id.loadingView)
            loadingView.visibility = View.VISIBLE
            val intent = Intent(applicationContext, MainActivity::class.java)
            startActivity(intent)
            finish()
        }

        nextOnboarding?.setOnClickListener {
            // previousPos is one past the current 0-based index, so this advances one page.
            onboardPager?.currentItem = previousPos
        }

        // Only this path tracks tutorial completion. Skip opens MainActivity without it; both
        // paths finish this activity.
        gotItOnboarding?.setOnClickListener {
            val loadingView = findViewById<LinearLayout>(R.id.loadingView)
            loadingView.visibility = View.VISIBLE
            trackTutorialCompleteEvent()
            val intent = Intent(applicationContext, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
        setUiPageViewController()
        // Called on every creation, before the user presses Skip or Got It.
        saveOnBoardPreferences(this, true)

    }

    /**
     * Got It is shown alone, or Skip and Next are shown without it.
     */
    fun showGotItButton(isVisible: Boolean) {
        gotItOnboarding?.visibility = if(isVisible) View.VISIBLE else View.GONE
        skipOnboarding?.visibility = if(!isVisible) View.VISIBLE else View.GONE
        nextOnboarding?.visibility = if(isVisible) View.GONE else View.VISIBLE
    }

    private fun loadData() {
        val onBoardTitleId = OnBoardItemTitle
        val onBoardDescId = OnBoardItemDesc
        val onBoardImageId = OnBoardItemImageId

        val extras = intent.extras


        // Titles, descriptions and images are parallel arrays read at the same index i, so the
        // image array sets how many pages are considered.
        for (i in onBoardImageId.indices) {
            // Without a stream only the notification page is shown
            var isAddToList = true
            // Requires the launching intent to carry extras; the isNoStream flag is read from them
            // on each pass.
            if (extras!!.getBoolean("isNoStream") && onBoardImageId[i] != R.mipmap.notification_onboarding) {
                isAddToList = false
            }

            if (isAddToList) {
                val onBoardItem = OnBoardItem()
                onBoardItem.title = resources.getString(onBoardTitleId[i])
                onBoardItem.imageID = onBoardImageId[i]
                onBoardItem.description = resources.getString(onBoardDescId[i])
                onBoardItems.add(onBoardItem)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the page view and the
        // tutorial-begin event again.
        trackPageView(Screen.ONBOARDING)
        trackTutorialBeginEvent()
    }



    private fun setUiPageViewController() {

        dotsCount = mAdapter!!.count
        dots = arrayOfNulls(dotsCount)

        for (i in 0 until dotsCount) {
            dots!![i] = ImageView(this)
            dots!![i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.non_active_dote_onboarding
                )
            )

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            params.setMargins(6, 0, 6, 0)

            pagerIndicator!!.addView(dots!![i], params)
        }

        dots!![0]?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.active_dot_onboarding
            )
        )
    }
}
