/*
 * Builds the rows of the support screen and passes user taps on to the screen as events.
 * loadDynamicItems reads saved SupportBean records through DatabaseFactory and publishes a heading
 * and phone rows to dynamicItems. getAllItems then appends the fixed staticItems after whatever
 * that last call produced, so it should run after loadDynamicItems. Row taps and social-icon taps
 * are emitted from viewModelScope into two shared flows that the screen collects.
 */
package com.evtetec.android.main.account.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evtetec.android.R
import com.evtetec.android.database.DatabaseFactory
import com.evtetec.android.network.parser.wrappers.BaseListsWrapper

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class SupportViewModel : ViewModel() {

    enum class IconType { // ТИП ИКОНОК
        VK,
        Telegram,
        Dzen
    }

    /**
     * Holds only the rows that depend on saved data; it starts empty, so getAllItems returns just
     * staticItems until loadDynamicItems has run.
     */
    private val _dynamicItems = MutableStateFlow<List<SupportItem>>(emptyList())
    val dynamicItems: StateFlow<List<SupportItem>> = _dynamicItems

    /**
     * Created with no replay and no buffer: emit suspends until every current collector has taken
     * the event, and an event emitted while nothing collects is lost.
     */
    private val _itemClickFlow = MutableSharedFlow<SupportItem.ItemClickEvent>()
    val itemClickFlow: SharedFlow<SupportItem.ItemClickEvent> = _itemClickFlow

    private val _iconClickFlow = MutableSharedFlow<IconType>()
    val iconClickFlow: SharedFlow<IconType> = _iconClickFlow

    private val _dataFromServer =  MutableStateFlow<List<BaseListsWrapper.SupportList>>(emptyList())

    /**
     * Fixed rows shown after the dynamic ones, in this order; each tappable row pairs a
     * SupportFragmentUtils action with the data string that action uses.
     */
    private val staticItems = listOf(
        SupportItem.ItemWithImageTitleAndSubtitle(
            image = R.drawable.ic_headphones,
            title = R.string.label_support_email_info,
            subtitle = R.string.label_support_email_info_subtitle,
            action = SupportFragmentUtils.SEND_EMAIL,
            data = "info@travel-agency.example"
        ),
        SupportItem.ItemWithImageTitleAndSubtitle(
            image = R.drawable.ic_paper_plane,
            title = R.string.label_support_email_mobile,
            subtitle = R.string.label_support_email_mobile_subtitle,
            action = SupportFragmentUtils.SEND_EMAIL,
            data = "mobile.support@travel-agency.example"
        ),
        SupportItem.ItemWithImageAndTitle(
            image = R.drawable.ic_home,
            title = R.string.answers_to_common_questions,
            action = SupportFragmentUtils.OPEN_URL,
            data = "https://www.travel-agency.example/help/?utm_source=mobile_android&utm_medium=organic&utm_campaign=mobile_support&utm_content=faq"
        ),

        SupportItem.ItemWithText(
            text = R.string.find_trip_ideas
        ),
        SupportItem.ItemWithImages(
            firstImage = R.drawable.ic_vk,
            secondImage = R.drawable.ic_telegram,
            thirdImage = R.drawable.ic_dzen_light
        ),
        SupportItem.ItemWithImageAndTitle(
            image = R.drawable.ic_trip_blog,
            title = R.string.travel_blog,
            action = SupportFragmentUtils.OPEN_URL,
            data = "https://www.travel-agency.example/blog/"
        ),


        SupportItem.ItemWithText(
            text = R.string.rate_the_app,
        ),
        SupportItem.ItemWithImageAndTitle(
            image = R.drawable.ic_google_play,
            title = R.string.google_play,
            action = SupportFragmentUtils.OPEN_URL,
            data = SupportFragmentUtils.URL_MARKET
        ),

        SupportItem.ItemWithLogoAndTitle(
            image = R.drawable.ic_gray_logo,
            title = R.string.tv_app_version,
            appVersion = SupportFragmentUtils.appVersion
        )
    )

    /**
     * Rebuilds the whole dynamic list from the database on each call rather than appending to the
     * previous one.
     */
    fun loadDynamicItems() {
        val phoneNumbers = DatabaseFactory.INSTANCE.getList(SupportBean::class.java)

        val itemList = mutableListOf<SupportItem>()

        itemList.add(SupportItem.ItemWithText(text = R.string.ask_question_title))
        // Each saved bean gives one phone row whose data is bean.title, so the title text is what
        // goes with the CALL_NUMBER action.
        if (phoneNumbers.isNotEmpty()) {
            phoneNumbers.forEach { bean ->
                itemList.add(
                    SupportItem.ItemWithPhoneNumber(
                        image = R.drawable.ic_phone,
                        title = bean.title,
                        subtitle = bean.subtitle,
                        action = SupportFragmentUtils.CALL_NUMBER,
                        data = bean.title
                    )
                )
            }
            // Assigning a new list makes StateFlow notify collectors; three saved beans give a
            // heading plus three phone rows, four rows in all.
            _dynamicItems.value = itemList
        } else {
            // When nothing is saved, this fallback repeats the heading itself because itemList is
            // not used on this branch, and adds two fixed phone rows.
            _dynamicItems.value = listOf(
                SupportItem.ItemWithText(text = R.string.ask_question_title),
                SupportItem.ItemWithImageTitleAndSubtitle(
                    image = R.drawable.ic_phone,
                    title = R.string.text_support_title_ru,
                    subtitle = R.string.text_support_subtitle_ru,
                    action = SupportFragmentUtils.CALL_NUMBER,
                    data = "8 800 000 000 0"
                ),
                SupportItem.ItemWithImageTitleAndSubtitle(
                    image = R.drawable.ic_phone,
                    title = R.string.text_support_title_abroad_ru,
                    subtitle = R.string.text_support_subtitle_abroad_ru,
                    action = SupportFragmentUtils.CALL_NUMBER,
                    data = "+7 000 000 00 00"
                )

            )
        }
    }

    /**
     * Stores result as a one-element list, replacing any earlier value.
     */
    fun getDataFromServer(result: BaseListsWrapper.SupportList) {
        DatabaseFactory.INSTANCE.getList(SupportBean::class.java)
        _dataFromServer.value = listOf(result)
    }

    fun getAllItems(): List<SupportItem> {
        // Dynamic rows always come first; with the three-bean example this returns 4 + 9 = 13
        // rows, and with the fallback 3 + 9 = 12.
        return _dynamicItems.value + staticItems
    }

    fun onItemClick(item: SupportItem.ItemClickEvent) {
        // Launching lets the suspending emit run without blocking the caller; the coroutine is
        // cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            _itemClickFlow.emit(item)
        }
    }

    /**
     * All three icon handlers share iconClickFlow, and the IconType value tells the collector
     * which icon was tapped.
     */
    fun onVkIconClick() {
        viewModelScope.launch {
            _iconClickFlow.emit(IconType.VK)
        }
    }

    fun onTelegramIconClick() {
        viewModelScope.launch {
            _iconClickFlow.emit(IconType.Telegram)
        }
    }

    fun onDzenIconClick() {
        viewModelScope.launch {
            _iconClickFlow.emit(IconType.Dzen)
        }
    }
}
