/*
 * Shows a support screen as a list of contact, link and social-network items, and turns taps on
 * them into dialer, mail, in-app web view or external browser actions, most of them tagged with an
 * analytics event. The view model supplies the items and two click flows. collectFlows, started
 * from onCreateView, refreshes the adapter and sends clicks to handleItemClick or openUrl. Server
 * data is requested only when no SupportBean rows are stored, and a successful response makes
 * updateViewFromSource ask the view model to reload its dynamic items. Two known URLs open in a
 * WebView fragment stacked over this screen, which also retitles the toolbar.
 */
package com.evtetec.android.main.account.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.android.R
import com.evtetec.android.basepages.ProgressMode
import com.evtetec.android.basepages.VolleyFragment
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.database.DatabaseFactory
import com.evtetec.android.databinding.FragmentSupportBinding
import com.evtetec.android.network.NetworkError
import com.evtetec.android.network.OnResponseListenerVolley
import com.evtetec.android.network.VolleyManager
import com.evtetec.android.network.parser.errors.ErrorMessage
import com.evtetec.android.network.parser.wrappers.BaseListsWrapper
import com.evtetec.android.refactor.core.navigation.ProfileRouter
import kotlinx.coroutines.launch
import java.util.HashMap

class SupportFragment : VolleyFragment() {

    companion object {
        /**
         * The router is stored in the instance field, so fragments created any other way leave it
         * null.
         */
        fun newInstance(router: ProfileRouter): SupportFragment {
            val fragment = SupportFragment()
            fragment.router = router
            return fragment
        }
    }

    var router: ProfileRouter? = null

    private lateinit var binding: FragmentSupportBinding

    // Создаем ViewModel с помощью делегата
    internal val viewModel: SupportViewModel by lazy {
        ViewModelProvider(this).get(SupportViewModel::class.java)
    }

    // Адаптер
    internal val adapter: SupportAdapter by lazy {
        // The adapter starts with an empty list, and content arrives later through updateItems
        // when dynamicItems emits. Taps go to the view model's onItemClick instead of being
        // handled here, and the fragment reacts only to what itemClickFlow emits.
        SupportAdapter(
            items = emptyList(),
            itemClickListener = { item -> viewModel.onItemClick(item) },
            viewModel = viewModel
        )
    }

    override fun onInitToolbar(view: View): PseudoToolBar {
        return (view.findViewById<View>(R.id.support_fr_toolbar) as PseudoToolBar)
            .also {
                it.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, activity)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores the support title after a result is posted under "requestKey", undoing the blog
        // or FAQ title set by openUrl. The FragmentManager delivers results only once this
        // fragment is at least STARTED, and by then onCreateView has set binding.
        parentFragmentManager.setFragmentResultListener("requestKey", this) { _, _ ->
            binding.supportFrToolbar.setTitle(R.string.title_support)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSupportBinding.inflate(inflater, container, false)

        setupRecyclerView()
        // This must run after binding is inflated and the adapter attached, because the collectors
        // update both. They are launched in viewLifecycleOwner's scope, so they stop when the view
        // is destroyed and start again each time it is recreated.
        collectFlows()

        sendDataToAppMetrica(
            "openScreen",
            "Support",
            "ЛК. Поддержка"
        )


        return binding.root
    }

    private fun collectFlows() {
        // Слушаем изменения динамических элементов
        viewLifecycleOwner.lifecycleScope.launch {
            // The emitted value is ignored. Each emission makes the adapter take the full list
            // returned by getAllItems.
            viewModel.dynamicItems.collect {
                adapter.updateItems(viewModel.getAllItems())
            }
        }

        // Слушаем клики по обычным элементам
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.itemClickFlow.collect { clickEvent ->
                handleItemClick(clickEvent.item, clickEvent.position)
            }
        }

        // Слушаем клики по иконкам соцсетей
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.iconClickFlow.collect { iconType ->
                when (iconType) {
                    SupportViewModel.IconType.VK -> openUrl("https://vk.com/sampletravel")
                    SupportViewModel.IconType.Telegram -> openUrl("https://t.me/sampletravel")
                    SupportViewModel.IconType.Dzen -> openUrl("https://dzen.ru/sampletravel")
                }
            }
        }
    }

    override fun inflateFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TODO("Not yet implemented")
    }

    override fun initRequests() {
        addRequest(
            VolleyManager.INSTANCE.getSupportRequest(),
            object:OnResponseListenerVolley<BaseListsWrapper.SupportList, ErrorMessage>(){
                // Progress is removed on every outcome. Only a non-null body triggers a refresh,
                // and that refresh reads from the view model, not from data.
                override fun onSuccess(data: BaseListsWrapper.SupportList?) {
                    removeProgress()
                    if (data != null) {
                        updateViewFromSource()
                    }
                }

                override fun onDataError(error: ErrorMessage?) {
                    removeProgress()
                }

                override fun onNetworkError(error: NetworkError) {
                    removeProgress()
                }
            }
        )
    }

    override fun loadDataFromService() {
        // Shows the toolbar progress indicator, which the listeners registered in initRequests
        // remove on success or on either kind of error.
        setProgressMode(ProgressMode.TOOLBAR)
        VolleyManager.INSTANCE.getSupportRequest().request()
    }

    /**
     * Returns true only while the local database holds no SupportBean entries, so once any are
     * stored this check no longer asks for a server load.
     */
    override fun isNeedLoadFromServer() = DatabaseFactory.INSTANCE.getList(SupportBean::class.java).isEmpty()

    override fun updateViewFromSource() {
        super.updateViewFromSource()
        // The collector in collectFlows reacts to dynamicItems emissions, so the list itself is
        // refreshed there and not in this method.
        viewModel.loadDynamicItems()
    }

    private fun setupRecyclerView() {
        binding.supportListItems.layoutManager = LinearLayoutManager(requireContext())
        binding.supportListItems.adapter = adapter
    }

    /** Функция для открытия набора телефонного номера */
    private fun dialPhoneNumber(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // The number is inserted as given, spaces included. ACTION_DIAL only fills in the dialer
        // and places no call by itself.
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

    /** Функция для открытия почтовой программы */
    private fun sendEmail(email: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // A mailto URI with ACTION_VIEW leaves the choice of mail app to the system. startActivity
        // throws if no app can handle it, and handleItemClick catches that.
        intent.data = Uri.parse("mailto:$email")
        startActivity(intent)
    }

    /** Функция для открытия ссылки: блог и FAQ во WebView, остальное во внешнем приложении */
    internal fun openUrl(url: String) {
        // Matching is by exact string, so a URL that differs in any character, such as a missing
        // query parameter, falls through to the external branch.
        if (url == "https://www.travel-agency.example/blog/") {
            binding.supportFrToolbar.setTitle(R.string.blog_title)
            openWebView(url)
        } else if (url == "https://www.travel-agency.example/help/?utm_source=mobile_android&utm_medium=organic&utm_campaign=mobile_support&utm_content=faq") {
            binding.supportFrToolbar.setTitle(R.string.faq_title)
            openWebView(url)
        } else {
            // In the external case the analytics event is sent before startActivity. URLs other
            // than the three social ones open here without any event.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            when (url) {
                "https://vk.com/sampletravel" -> sendDataToAppMetrica(
                    "interaction",
                    "Support",
                    "ЛК. Поддержка. Клик на ВКонтакте"
                )

                "https://t.me/sampletravel" -> sendDataToAppMetrica(
                    "interaction",
                    "Support",
                    "ЛК. Поддержка. Клик на Телеграмм"
                )

                "https://dzen.ru/sampletravel" -> sendDataToAppMetrica(
                    "interaction",
                    "Support",
                    "ЛК. Поддержка. Клик на Дзен"
                )
            }
            startActivity(intent)
        }
    }

    /** Функция для обработки нажатий подэлементов [SupportItem] */
    internal fun handleItemClick(item: SupportItem, position: Int) {
        // Every branch is wrapped, so a failing startActivity, such as when no app can handle the
        // intent, is logged instead of crashing. Because logging comes after the action, a failure
        // also skips that branch's analytics call.
        try {
            when (item) {
                is SupportItem.ItemWithPhoneNumber -> {
                    dialPhoneNumber(item.data)
                    logPhoneInteraction(item.data) // Логика для метрики
                }

                is SupportItem.ItemWithImageTitleAndSubtitle -> {
                    // action values other than the three constants do nothing. OPEN_URL logs only
                    // through openUrl, so blog and FAQ URLs chosen here send no event, unlike the
                    // same URLs coming from ItemWithImageAndTitle.
                    when (item.action) {
                        SupportFragmentUtils.CALL_NUMBER -> { // Телефон
                            dialPhoneNumber(item.data)
                            logPhoneInteraction(item.data) // Логика для метрики
                        }

                        SupportFragmentUtils.SEND_EMAIL -> { // Email
                            sendEmail(item.data)
                            logEmailInteraction(item.data) // Логика для метрики
                        }

                        SupportFragmentUtils.OPEN_URL -> { // Сайт
                            openUrl(item.data)
                        }
                    }
                }

                is SupportItem.ItemWithImageAndTitle -> {
                    // openUrl runs first and logUrlInteraction second. A social URL here is logged
                    // by openUrl, while FAQ, blog or the market URL are logged by
                    // logUrlInteraction.
                    openUrl(item.data)
                    logUrlInteraction(item.data) // Логика для метрики
                }

                else -> {
                    Log.w("SUPPORT_FRAGMENT", "Элемент не требует обработки: $item")
                }
            }
        } catch (e: Exception) {
            Log.e("SUPPORT_FRAGMENT", e.toString())
        }
    }

    /** Функция для логирования взаимодействий с телефонными номерами */
    private fun logPhoneInteraction(phone: String) {
        // Only two exact phone strings produce an event. Any other number, or the same number
        // formatted differently, is dialled without logging.
        when (phone) {
            "8 800 000 00 00" -> sendDataToAppMetrica(
                "interaction",
                "Support",
                "ЛК. Поддержка. Клик на номер 88000000000"
            )

            "+7 000 000 00 00" -> sendDataToAppMetrica(
                "interaction",
                "Support",
                "ЛК. Поддержка. Клик на номер +70000000000"
            )
        }
    }

    /** Функция для логирования взаимодействий с электронной почтой */
    private fun logEmailInteraction(email: String) {
        // Only two exact addresses send an event, one labelled as writing to support and one as
        // writing to the developers. Other addresses open the mail app without logging.
        when (email) {
            "info@travel-agency.example" -> sendDataToAppMetrica(
                "interaction",
                "Support",
                "ЛК. Поддержка. Написать в поддержку"
            )

            "mobile.support@travel-agency.example" -> sendDataToAppMetrica(
                "interaction",
                "Support",
                "ЛК. Поддержка. Написать разработчикам"
            )
        }
    }

    /** Функция для логирования взаимодействий с URL */
    private fun logUrlInteraction(url: String) {
        // Unmatched URLs send nothing. The market entry compares against
        // SupportFragmentUtils.URL_MARKET by exact value, just like the two literals.
        when (url) {
            "https://www.travel-agency.example/help/?utm_source=mobile_android&utm_medium=organic&utm_campaign=mobile_support&utm_content=faq" -> sendDataToAppMetrica(
                "interaction",
                "Support",
                "ЛК. Поддержка. Клик на FAQ"
            )

            "https://www.travel-agency.example/blog/" -> sendDataToAppMetrica(
                "interaction",
                "Support",
                "ЛК. Поддержка. Клик на Блог"
            )

            SupportFragmentUtils.URL_MARKET -> sendDataToAppMetrica(
                "interaction",
                "Support",
                "ЛК. Поддержка. Оценить приложение"
            )
        }
    }

    /** Функция для взаимодействия с метрикой  */
    private fun sendDataToAppMetrica(
        eventType: String,
        screen: String,
        event: String
    ) {
        // The event name is passed separately, and the map always carries the same two keys,
        // eventType and screenName. Every call in this class passes "Support" as the screen.
        val map: HashMap<String, Any> = HashMap()
        map["eventType"] = eventType
        map["screenName"] = screen
        SessionManager.sendAppMetricaAnalytics(event, map)
    }

    /** Функция открытия WebView */
    private fun openWebView(url: String) {
        val webViewFragment = SupportWebViewFragment.newInstance(url)
        // add keeps this fragment underneath in support_container, and addToBackStack lets Back
        // remove the WebView page. The transaction uses the activity's fragment manager.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.support_container, webViewFragment)
            .addToBackStack(null)
            .commit()
    }

}
