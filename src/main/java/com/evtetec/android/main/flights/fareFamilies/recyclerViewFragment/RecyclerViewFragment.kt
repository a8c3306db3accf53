/*
 * Shows a horizontal pager of fare-family cards with text headers above it and reports the chosen
 * card to the host activity. The host must call setShowData before the view is created.
 * onViewCreated then asks the presenter to build header TextViews, which come back through
 * addHeaderTvToContainer, and sets up the ViewPager2 with an adapter the presenter builds. A card
 * selection travels from the adapter to the presenter, back through onItemSelected, and on to the
 * activity's Callback along with this fragment's tag.
 */
package com.evtetec.android.main.flights.fareFamilies.recyclerViewFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evtetec.android.databinding.FragmentRecyclerViewBinding
import com.evtetec.android.main.flights.fareFamilies.FareFamilyBottomSheetDialog
import com.evtetec.android.main.flights.fareFamilies.models.FareFamiliesFilteredList
import com.evtetec.android.main.flights.fareFamilies.models.FareFamiliesRecycleShowModel
import com.evtetec.android.main.flights.fareFamilies.recyclerViewFragment.fareFamilyRecyclerViewAdapter.FareFamilyRecyclerViewAdapter
import com.evtetec.android.refactor.core.moxy.fragment.MoxyFragment
import com.evtetec.android.ui.core.dialog.showChildDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter

class RecyclerViewFragment : MoxyFragment(), IRecyclerViewFragmentView {

    /**
     * Implemented by the host activity. It receives the selected position, the card's model and
     * the tag of the reporting fragment.
     */
    interface Callback {
        fun onItemSelected(position: Int, item: FareFamiliesRecycleShowModel, fragmentTag: String?)
    }

    private var showDataModel: FareFamiliesFilteredList? = null

    private var callback: Callback? = null

    @InjectPresenter
    lateinit var presenter: RecyclerViewFragmentPresenter

    private lateinit var binding: FragmentRecyclerViewBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the context is not a Callback, the cast throws and the trace is printed. callback
            // then stays null, and onItemSelected does nothing.
            callback = context as Callback
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecyclerViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity ->
            showDataModel?.let {
                presenter.setHeaderParams(activity,it.headerSpannable)
            }

        }
        setRecyclerViewParams()
    }

    fun setShowData(model: FareFamiliesFilteredList)  {
        showDataModel = model
    }

    override fun addHeaderTvToContainer(header: TextView) {
        // Views that already have a parent are skipped, because addView throws for a child that
        // already has a parent.
        if (header.parent == null) {
            binding.apply {
                headerContainer.addView(header)
            }
        }
    }


    override fun setRecyclerViewParams() {
        val viewPager2 = binding.viewPager2
        // Turning off clipping lets neighbouring pages draw into the right padding, so the next
        // card shows beside the current one.
        viewPager2.clipToPadding = false
        viewPager2.clipChildren = false
        viewPager2.offscreenPageLimit = 3

        (viewPager2.getChildAt(0) as? RecyclerView)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        // Posted so that it runs after the pager's layout. The jumps are unanimated and end back
        // on page 0, so the user sees no movement.
        viewPager2.post {
            viewPager2.setCurrentItem(0, false)
            viewPager2.setCurrentItem(1, false)
            viewPager2.setCurrentItem(0, false)
        }

        val width = viewPager2.resources.displayMetrics.widthPixels
        // The right padding is 14% of the screen width; for example, 1080 px gives 151 px, the
        // strip where the next card shows.
        val right = (width * 0.14).toInt()
        viewPager2.setPadding(0, 0, right, 0)

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (position == 0 && positionOffset < 0f) {
                    viewPager2.requestTransform()
                }
            }
        })

        val requireActivity = requireActivity()

        showDataModel?.let { rawDataModel ->
            val recyclerViewAdapter = presenter.getRecyclerViewAdapter(requireActivity,
                model = rawDataModel.showModel).apply {
                // setHasStableIds has to be called before the adapter is attached to the pager,
                // which is why it is set here before the assignment.
                setHasStableIds(true)
            }
            binding.viewPager2.adapter = recyclerViewAdapter
            measureAndSetMaxHeight(recyclerViewAdapter)
            // Each page shifts left by 13% of its width per unit of position. For example, a 1000
            // px page at position 1 moves 130 px left, and at position -1 it moves 130 px right.
            binding.viewPager2.setPageTransformer { page, position ->
                val offset = position * (page.width * 0.13f)
                page.translationX = -offset
            }
        }

    }

    /**
     * On the pager's first global layout, this creates and binds a throwaway holder for every item
     * and measures it at the pager width with unbounded height. It then gives the tallest height
     * to the adapter so that all cards match. The listener removes itself after one run, so later
     * layouts do not remeasure, and an empty adapter receives a height of 0.
     */
    private fun measureAndSetMaxHeight(adapters: FareFamilyRecyclerViewAdapter) {
        binding.viewPager2.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                var maxHeight = 0
                // Пробежать по всем элементам адаптера, чтобы найти максимальную высоту
                for (i in 0 until adapters.itemCount) {
                    val holder = adapters.createViewHolder(binding.viewPager2, adapters.getItemViewType(i))
                    adapters.onBindViewHolder(holder, i)

                    val view = holder.itemView
                    view.measure(
                        View.MeasureSpec.makeMeasureSpec(binding.viewPager2.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )

                    maxHeight = maxOf(maxHeight, holder.itemView.measuredHeight)
                }
                adapters.setCardHeight(maxHeight)
                adapters.notifyDataSetChanged()

                binding.viewPager2.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun pageTransformer(page: View, position: Float, pageMarginPx: Int, offsetPx: Int) {
        val viewPager = page.parent.parent as ViewPager2
        val offset = position * -(2 * offsetPx + pageMarginPx)
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        } else {
            page.translationY = offset
        }
    }

    override fun showFareInfoDialog(
        header: String,
        text: String,
        isCurrentFare: Boolean,
        whenClosed: (Boolean) -> Unit
    ) {
        showChildDialogFragment(
            FareFamilyBottomSheetDialog.newInstance(header, text)
        )
    }

    override fun onItemSelected(
        position: Int,
        item: FareFamiliesRecycleShowModel
    ) {
        // tag is this fragment's own tag and may be null.
        callback?.onItemSelected(position,item,tag)
    }
}
