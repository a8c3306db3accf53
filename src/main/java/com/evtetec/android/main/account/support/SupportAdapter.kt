/*
 * Shows the support screen's list of SupportItem rows in a RecyclerView, with one layout per item
 * subtype. getItemViewType maps each item to an integer code, onCreateViewHolder turns that code
 * into the matching holder, and onBindViewHolder casts the item back to the subtype that holder
 * expects, so these three mappings must stay in step. Every row reports taps to itemClickListener,
 * and the social-icon row also calls the SupportViewModel directly. updateItems swaps the whole
 * list and redraws it.
 */
package com.evtetec.android.main.account.support

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.R
import com.evtetec.android.databinding.FragmentSupportItemLogoBinding
import com.evtetec.android.databinding.FragmentSupportItemWithImageTextBinding
import com.evtetec.android.databinding.FragmentSupportItemWithImageTitleSubtitleBinding
import com.evtetec.android.databinding.FragmentSupportItemWithImagesBinding
import com.evtetec.android.databinding.FragmentSupportItemWithTextBinding

/**
 * items is replaced only through updateItems, and itemClickListener receives each row tap together
 * with the row's position.
 */
class SupportAdapter(
    private var items: List<SupportItem>,
    private val itemClickListener: (SupportItem.ItemClickEvent) -> Unit,
    private val viewModel: SupportViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType and onCreateViewHolder share these integer codes, so each must be distinct;
     * if two item kinds shared a code, they would get the same holder and the cast in
     * onBindViewHolder would fail.
     */
    private var VIEW_TYPE_ITEM_WITH_IMAGE_TITLE_SUBTITLE =0
    private val VIEW_TYPE_ITEM_WITH_IMAGE_TITLE = 1
    private val VIEW_TYPE_ITEM_WITH_TEXT = 2
    private val VIEW_TYPE_ITEM_WITH_IMAGES = 3
    private val VIEW_TYPE_ITEM_WITH_LOGO = 4
    private val VIEW_TYPE_ITEM_WITH_PHONE_NUMBER = 5

    /**
     * The when has no else branch but is used as an expression, so it compiles only while these
     * six cases cover every SupportItem subtype, and adding a subtype forces a new branch here.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is SupportItem.ItemWithImageTitleAndSubtitle -> VIEW_TYPE_ITEM_WITH_IMAGE_TITLE_SUBTITLE
        is SupportItem.ItemWithImageAndTitle -> VIEW_TYPE_ITEM_WITH_IMAGE_TITLE
        is SupportItem.ItemWithText -> VIEW_TYPE_ITEM_WITH_TEXT
        is SupportItem.ItemWithImages -> VIEW_TYPE_ITEM_WITH_IMAGES
        is SupportItem.ItemWithLogoAndTitle -> VIEW_TYPE_ITEM_WITH_LOGO
        is SupportItem.ItemWithPhoneNumber -> VIEW_TYPE_ITEM_WITH_PHONE_NUMBER

    }

    /**
     * An unknown code throws IllegalArgumentException, which can only happen if a code returned by
     * getItemViewType has no branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_ITEM_WITH_IMAGE_TITLE_SUBTITLE -> ImageWithTitleAndSubtitleViewHolder(inflater, parent)
            VIEW_TYPE_ITEM_WITH_IMAGE_TITLE -> ImageWithTitleViewHolder(inflater, parent)
            VIEW_TYPE_ITEM_WITH_TEXT -> TextViewHolder(inflater, parent)
            VIEW_TYPE_ITEM_WITH_IMAGES -> ImagesViewHolder(inflater, parent,viewModel)
            VIEW_TYPE_ITEM_WITH_LOGO -> LogoViewHolder(inflater, parent)
            VIEW_TYPE_ITEM_WITH_PHONE_NUMBER->ImageWithPhoneNumberViewHolder(inflater, parent)
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder's class follows from the view type of this position, so each cast matches:
        // position 0 holding an ItemWithText gets code 2, which creates a TextViewHolder, and the
        // cast here is to ItemWithText.
        when (holder) {
            is ImageWithTitleAndSubtitleViewHolder -> holder.bind(items[position] as SupportItem.ItemWithImageTitleAndSubtitle)
            is ImageWithPhoneNumberViewHolder -> holder.bind(items[position] as SupportItem.ItemWithPhoneNumber)
            is ImageWithTitleViewHolder -> holder.bind(items[position] as SupportItem.ItemWithImageAndTitle)
            is TextViewHolder -> holder.bind(items[position] as SupportItem.ItemWithText)
            is ImagesViewHolder -> holder.bind(items[position] as SupportItem.ItemWithImages)
            is LogoViewHolder -> holder.bind(items[position] as SupportItem.ItemWithLogoAndTitle)
        }
        // The listener is set again on every bind and replaces the one from the view's previous
        // use, so a recycled row reports its current item and the position it was bound at.
        holder.itemView.setOnClickListener {
            val event = SupportItem.ItemClickEvent(item, position)
            itemClickListener.invoke(event)
        }
    }

    /**
     * Swaps the list reference and redraws every row with no per-item change animation, and an
     * empty list leaves the view blank.
     */
    fun updateItems(newItems: List<SupportItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    // --- ViewHolders ---

    inner class ImageWithPhoneNumberViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_support_item_with_image_title_subtitle, parent, false)) {

        /**
         * Reuses the title-and-subtitle layout but passes the item's title and subtitle straight
         * to setText, without resolving them through the context.
         */
        private val binding = FragmentSupportItemWithImageTitleSubtitleBinding.bind(itemView)

        fun bind(item: SupportItem.ItemWithPhoneNumber) {
            binding.ivSupportItem.setImageResource(item.image)
            binding.tvSupportItemTitle.setText(item.title)
            binding.tvSupportItemSubtitle.setText(item.subtitle)
        }
    }

    inner class ImageWithTitleAndSubtitleViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_support_item_with_image_title_subtitle, parent, false)) {

        private val binding = FragmentSupportItemWithImageTitleSubtitleBinding.bind(itemView)

        fun bind(item: SupportItem.ItemWithImageTitleAndSubtitle) {
            binding.ivSupportItem.setImageResource(item.image)
            // title and subtitle are string resource ids, and they are resolved here with the
            // view's context.
            binding.tvSupportItemTitle.setText(itemView.context.getText(item.title))
            binding.tvSupportItemSubtitle.setText(itemView.context.getText(item.subtitle))
        }
    }

    inner class ImageWithTitleViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_support_item_with_image_text, parent, false)) {

        private val binding =
            FragmentSupportItemWithImageTextBinding.bind(itemView)

        fun bind(item: SupportItem.ItemWithImageAndTitle) {
            binding.ivImage.setImageResource(item.image)
            binding.title.setText(itemView.context.getText(item.title))
        }
    }

    inner class ImagesViewHolder(inflater: LayoutInflater, parent: ViewGroup, private val viewModel: SupportViewModel) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_support_item_with_images, parent, false)) {

        private val binding = FragmentSupportItemWithImagesBinding.bind(itemView)

        fun bind(item: SupportItem.ItemWithImages) {
            binding.firstImage.setImageResource(item.firstImage)
            binding.secondImage.setImageResource(item.secondImage)
            binding.thirdImage.setImageResource(item.thirdImage)


            // Each icon has its own listener that calls the view model, so taps on the icons go
            // here and not to the row click set in onBindViewHolder.
            binding.firstImage.setOnClickListener{
                viewModel.onVkIconClick()
            }

            binding.secondImage.setOnClickListener{
                viewModel.onTelegramIconClick()
            }

            binding.thirdImage.setOnClickListener{
                viewModel.onDzenIconClick()
            }
        }
    }

    inner class LogoViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_support_item_logo, parent, false)) {

        private val binding = FragmentSupportItemLogoBinding.bind(itemView)

        fun bind(item: SupportItem.ItemWithLogoAndTitle) {
            binding.ivLogo.setImageResource(item.image)
            // The label comes from a resource id, while the version text is set as given.
            binding.tvAppVersion.setText(itemView.context.getText(item.title))
            binding.versionNumber.setText(item.appVersion)
        }
    }

    inner class TextViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_support_item_with_text, parent, false)) {

        private val binding = FragmentSupportItemWithTextBinding.bind(itemView)

        fun bind(item: SupportItem.ItemWithText) {
            binding.title.setText(itemView.context.getText(item.text))
        }
    }
}
