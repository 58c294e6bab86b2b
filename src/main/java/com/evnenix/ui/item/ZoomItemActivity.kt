/*
 * Full-screen pager for swiping through a list of image URLs, starting at a chosen index. Callers
 * build the launch Intent with createIntent, which stores the list and index under the companion
 * keys. The activity reads them back lazily on first use in onCreate. ZoomItemAdapter supplies one
 * fragment per image, a page callback shows or hides the arrows as pages move, the arrows step the
 * pager by one, and close ends the activity.
 */
package com.evnenix.ui.item

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import butterknife.ButterKnife
import com.evnenix.R
import com.evnenix.ui.activities.BaseActivity

class ZoomItemActivity : BaseActivity() {
    companion object {
        var imageUrlsKey: String = "image_urls"
        var positionKey: String = "position"

        @JvmStatic
        fun createIntent(context: Context, imageUrls: ArrayList<String>, position: Int): Intent {
            val intent = Intent(context, ZoomItemActivity::class.java)
            intent.putStringArrayListExtra(imageUrlsKey, imageUrls)
            intent.putExtra(positionKey, position)
            return intent
        }
    }

    @BindView(R.id.image_pager)
    lateinit var imagePager: ViewPager2

    @BindView(R.id.arrow_left)
    lateinit var arrowLeft: ImageView

    @BindView(R.id.arrow_right)
    lateinit var arrowRight: ImageView

    @BindView(R.id.close)
    lateinit var close: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoom_item)
        ButterKnife.bind(this)

        val adapter = ZoomItemAdapter(this, imageUrls)
        imagePager.adapter = adapter

        // Runs on every scroll event: with three images, page 0 hides left, page 2 hides right and
        // page 1 shows both; a single image hides both.
        imagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (imageUrls.size == 1) {
                    arrowLeft.visibility = View.GONE
                    arrowRight.visibility = View.GONE
                } else {
                    if (position == 0) {
                        arrowLeft.visibility = View.GONE
                        arrowRight.visibility = View.VISIBLE
                    } else if (position == imageUrls.size - 1) {
                        arrowLeft.visibility = View.VISIBLE
                        arrowRight.visibility = View.GONE
                    } else {
                        arrowLeft.visibility = View.VISIBLE
                        arrowRight.visibility = View.VISIBLE
                    }
                }
            }
        })

        // Jumps to the start index without animation; the adapter is set first so the index falls
        // in a populated pager.
        imagePager.setCurrentItem(position, false)

        arrowLeft.setOnClickListener {
            imagePager.setCurrentItem(imagePager.currentItem - 1, true)
        }

        arrowRight.setOnClickListener {
            imagePager.setCurrentItem(imagePager.currentItem + 1, true)
        }

        close.setOnClickListener {
            finish()
        }
    }

    /**
     * Falls back to an empty list when the extra is missing, so the adapter and size checks always
     * get a list.
     */
    private val imageUrls: ArrayList<String> by lazy { intent.getStringArrayListExtra(imageUrlsKey) ?: ArrayList() }
    private val position: Int by lazy { intent.getIntExtra(positionKey, 0) }

}
