/*
 * Hosts a 3-D Secure challenge page in a WebView by posting the form to the action URL (MD and
 * PaReq for the older flow, creq for version 2), then watches navigation to pull the result back
 * out. Two JavaScript bridges feed results back. D3SJS receives the page HTML, which is parsed off
 * the main thread for PaRes and MD inputs. HTMLOUT receives the cres field, which is stored and
 * passed along by later callbacks. Flags and termUrl set by the load methods decide in
 * onPageStarted when a navigation counts as success. Untrusted-certificate SSL errors are accepted
 * only for leaf certificates that pass the two bundled raw-resource certificates and match the
 * host.
 */
package com.evtetec.android.main.buy.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evtetec.android.common.utils.Environment
import com.evtetec.core.beans.payment.response.ThreedsV2DataResponse
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Field
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

private const val JAVA_SCRIPT_NS = "D3SJS"
private const val CSS_QUERY_PARES = "input[name=PaRes]"
private const val CSS_QUERY_MD = "input[name=MD]"
private const val ATTR_KEY_VALUE = "value"
private const val EMPTINESS = ""

class Secure3DWebView : WebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Callbacks are delivered on different threads: onAuthorizationSucceed from the HTML subject
     * runs on the main thread and from onPageStarted on the WebView's thread, while setCRes comes
     * from the JavaScript bridge thread.
     */
    interface Listener {
        fun onReceivedSslError(error: SslError)
        fun onAuthorizationSucceed(md: String, cres: String)
        fun shouldOverrideUrlLoading(url: Uri, cres: String?)
        fun onShouldInterceptRequest(url: String?, cres: String?)
        fun onFinishLoading(url: String?, cres: String?)
        fun setCRes(cRes: String)
    }

    /**
     * Set only by loadDataFor3DS2; it enables the termUrl-based success check at the top of
     * onPageStarted.
     */
    private var is3dsV2 = false

    /**
     * Set by loadWithPostRedirectType and loadWithPost3DsV2 and never cleared, so afterwards any
     * started URL containing "MD" is reported as success.
     */
    private var is3dsV2RedirectType = false
    /**
     * HTML pushed by the D3SJS bridge flows through this subject; once the first valid PaRes/MD
     * pair is reported, the subscription is disposed and later pages are ignored.
     */
    private val processHtmlSubject = PublishSubject.create<String>()
    private var htmlProcessingDisposable: Disposable? = null
    /**
     * Overwritten by every load method; reported with cres and used when the page's MD input holds
     * the text "null".
     */
    private var md: String = ""
    private var cReq: String = ""
    private var termUrl: String = ""
    private var actionUrl: String = ""
    /**
     * Built during construction, so raw resources named root and sub must exist and parse as
     * certificates, or constructing the view throws.
     */
    private var tmf: TrustManagerFactory = initTrustStore()
    /**
     * Starts as an empty string rather than null, so the cres?.let success calls fire with "" if
     * no cres has been read yet.
     */
    private var cres: String? = ""
    /**
     * Reads the first element named cres and hands its value to processCresValue through the
     * HTMLOUT bridge; on a page without such an element the script throws and nothing is reported.
     */
    private val tds2Script =
        "javascript:HTMLOUT.processCresValue(document.getElementsByName('cres')[0].value);"

    companion object {
        private const val ROOT_CERTIFICATE = "root"
        private const val SUB_CERTIFICATE = "sub"
        /**
         * Order matters: initTrustStore uses each name's index to pair it with its decoded
         * certificate as the keystore alias.
         */
        private val certNames = listOf(ROOT_CERTIFICATE, SUB_CERTIFICATE)
    }

    /**
     * Loads an empty in-memory keystore, adds each bundled certificate under its name, and builds
     * trust managers whose only anchors are those certificates; onReceivedSslError checks against
     * these.
     */
    private fun initTrustStore(): TrustManagerFactory {
        val cf = CertificateFactory.getInstance("X.509")

        val caInputs = certNames
            .map(::readPemCert)

        // Create a KeyStore containing our trusted CAs
        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType)
        keyStore.load(null, null)

        caInputs.forEachIndexed { index, caInput ->
            val ca = caInput.use { cf.generateCertificate(it) }
            keyStore.setCertificateEntry(certNames[index], ca)
        }

        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(keyStore)

        return tmf
    }

    /**
     * Collects subject alternative names of type 2 (DNS names) and accepts an exact
     * case-insensitive match or a one-label wildcard. Example: "*.example.com" (13 chars) with
     * host "pay.example.com" (15 chars): first dot at 3 equals 15-13+1, so it matches;
     * "a.pay.example.com" gives 1 versus 5, so it does not. A null or empty host returns false.
     */
    private fun matchesHost(cert: X509Certificate, host: String?): Boolean {
        if (host.isNullOrEmpty()) return false
        val names = cert.subjectAlternativeNames
            ?.filter { it.size > 1 && it[0] == 2 }
            ?.mapNotNull { it[1] as? String }
            .orEmpty()
        return names.any { name ->
            name.equals(host, ignoreCase = true) ||
                (name.startsWith("*.") && host.endsWith(name.substring(1), ignoreCase = true) &&
                    host.indexOf('.') > 0 && host.indexOf('.') == host.length - name.length + 1)
        }
    }

    private fun readPemCert(certName: String): InputStream? {
        val pemAsString = getPemAsString(certName)

        return pemAsString?.trimIndent()?.fromPem()
    }

    /**
     * Resolves the raw resource by name in the package from Environment and reads it as UTF-8 one
     * character at a time; a read IOException is only logged, and whatever was read so far is
     * returned, so certificate parsing fails later.
     */
    private fun getPemAsString(certName: String): String {
        val `in` = resources.openRawResource(
            resources.getIdentifier(
                certName,
                "raw", Environment.getPackageName()
            )
        )
        val builder = StringBuilder()
        try {
            BufferedReader(
                InputStreamReader(
                    `in`, Charset.forName(
                        StandardCharsets.UTF_8.name()
                    )
                )
            ).use { reader ->
                while (true) {
                    val c = reader.read()
                    if (c == -1) {
                        break
                    }
                    builder.append(c.toChar())
                }
            }
        } catch (ex: IOException) {
            Log.d("WEB_VIEW_EXAMPLE", "read pem error")
        }
        return builder.toString()
    }

    /**
     * Strips the PEM markers, then Base64-decodes the body into a stream for CertificateFactory;
     * malformed Base64 makes Base64.decode throw IllegalArgumentException.
     */
    private fun String.fromPem(): InputStream? {
        val noHeaderOrFooter: String = this.pemKeyContent()
        return noHeaderOrFooter.fromBase64String()
    }

    private fun String.fromBase64String(): InputStream {
        val decoded = Base64.decode(this, Base64.NO_WRAP)
        return ByteArrayInputStream(decoded)
    }

    /**
     * Removes line breaks and the BEGIN/END markers for public keys and certificates, leaving the
     * Base64 body.
     */
    fun String.pemKeyContent(): String {
        return this.replace("\\s+", "")
            .replace("\n", "")
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("-----BEGIN CERTIFICATE-----", "")
            .replace("-----END CERTIFICATE-----", "")
    }

    /**
     * While unset, every callback is skipped; the subject still disposes itself after its first
     * result, so that result is lost.
     */
    var listener: Listener? = null

    /**
     * Declared above the init blocks, so Kotlin initializes it before setWebViewClient runs in the
     * second init.
     */
    private val webViewClient = object : WebViewClient() {
        // The exact termUrl page is skipped; any other page has its HTML sent to the D3SJS bridge
        // for PaRes/MD parsing.
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            if (isTermUrl(url = url)) return
            checkHtmlData(view)
            super.onPageCommitVisible(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (is3dsV2 && url != null && url.contains(termUrl) && ((url.contains("MD") &&
                        url.contains("tDsTransId")) || url.contains("orderId") || url.contains("MD"))
            ) {
                cres?.let { listener?.onAuthorizationSucceed(md, it) }
                return
            }
            if (isTermUrl(url = url)) return
            if (is3dsV2RedirectType && url != null && url.contains("MD")) {
                cres?.let { listener?.onAuthorizationSucceed(md, it) }
                return
            }
            checkHtmlData(view)
            super.onPageStarted(view, url, favicon)
        }

        // Runs for every resource request on a background thread; each call forwards the URL and
        // queues another cres read, and returning super lets the WebView load the resource itself.
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            request?.requestHeaders?.put("Content-Type", "application/json")
            request?.requestHeaders?.put("Content-Type", "application/x-www-form-urlencoded")
            onShouldInterceptRequest(request?.url.toString())
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            this@Secure3DWebView.onPageFinished(url)
            super.onPageFinished(view, url)
        }

        // Only SSL_UNTRUSTED is examined; every other error type, and any exception, leaves
        // passVerify false and cancels the load. The platform certificate is read through its
        // private mX509Certificate field, and only that leaf is checked. The first
        // X509TrustManager that accepts it decides, combined with the host match.
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            Log.d("WEB_VIEW_EXAMPLE", "onReceivedSslError")
            var passVerify = false
            if (error?.primaryError == SslError.SSL_UNTRUSTED) {
                val cert: SslCertificate = error.certificate
                Log.d("WEB_VIEW_EXAMPLE", "subjectDN: " + cert.issuedTo.dName)
                try {
                    val x509Certificate: Field = cert.javaClass.getDeclaredField("mX509Certificate")
                    x509Certificate.isAccessible = true
                    val ssl = x509Certificate.get(cert) as X509Certificate
                    val trustManagers = tmf.trustManagers
                    val certs = arrayOf(ssl)
                    for (trustManager in trustManagers) {
                        if (trustManager is X509TrustManager) {
                            try {
                                trustManager.checkServerTrusted(certs, "generic")
                                passVerify = matchesHost(ssl, Uri.parse(error.url).host)
                                break
                            } catch (e: Exception) {
                                Log.e("WEB_VIEW_EXAMPLE", "verify trustManager failed", e)
                            }
                        }
                    }
                    Log.d("WEB_VIEW_EXAMPLE", "passVerify: $passVerify")
                } catch (e: Exception) {
                    Log.e("WEB_VIEW_EXAMPLE", "verify cert fail", e)
                }
            }
            if (passVerify) {
                if (handler != null) {
                    handler.proceed()
                }
            } else {
                if (handler != null) {
                    handler.cancel()
                }
            }
        }

        // Returning true keeps the WebView from following any navigation routed here; the listener
        // decides what to load, for example through loadNewUrl. Exceptions it throws are
        // swallowed.
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            try {
                listener?.shouldOverrideUrlLoading(request.url, cres)
            } catch (e: Exception) {

            }
            return true
        }
    }

    /**
     * Registers the D3SJS bridge and starts the HTML subject; debugging is switched on and then
     * off again, so it ends disabled.
     */
    init {
        WebView.setWebContentsDebuggingEnabled(true)
        addJavascriptInterface(Secure3DInterface(), "D3SJS")
        initSubject()
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        WebView.setWebContentsDebuggingEnabled(false)
    }

    /**
     * Exposes this view as HTMLOUT so tds2Script can call processCresValue.
     */
    init {
        setWebViewClient(webViewClient)
        settings.javaScriptEnabled = true
        addJavascriptInterface(this, "HTMLOUT")
    }

    /**
     * Called from the WebView's background thread; the listener gets a non-blank URL, and the cres
     * read is always queued.
     */
    private fun onShouldInterceptRequest(newUrl: String?) {
        Log.d("Secure3ds", "onShouldInterceptRequest: url = $newUrl")
        if (!newUrl.isNullOrBlank()) {
            listener?.onShouldInterceptRequest(newUrl, cres)
        }
        injectParamsFromWebView(tds2Script)
    }

    private fun onPageFinished(newUrl: String?) {
        Log.d("Secure3ds", "onPageFinished:  url = $newUrl")
        if (!newUrl.isNullOrBlank()) {
            listener?.onFinishLoading(newUrl, cres)
        }
        injectParamsFromWebView(tds2Script)
    }

    /**
     * Subscribing on the main thread makes evaluateJavascript run on the UI thread whatever the
     * caller's thread. The script's return value is ignored because the result comes back through
     * HTMLOUT.
     */
    private fun injectParamsFromWebView(jsScript: String) {
        Log.d("Secure3ds", "injectParamsFromWebView: ")
        Completable.fromAction { evaluateJavascript(jsScript) { (it) } }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * Runs on the JavaScript bridge thread. A null value leaves the previous cres in place;
     * otherwise the listener is notified before the field is updated, once per call, even for a
     * repeated value.
     */
    @JavascriptInterface
    fun processCresValue(value: String?) {
        Log.d("Secure3ds", "processCresValue: $value")
        if (value == null) return
        listener?.setCRes(value)
        processJsScriptCResResult(value)
    }

    private fun processJsScriptCResResult(value: String) {
        cres = value
        Log.d("Secure3ds", "processJsScriptCResResult: $value")
    }

    /**
     * Bridge target for checkHtmlData; it only pushes the HTML into the subject, so parsing stays
     * off the bridge thread.
     */
    inner class Secure3DInterface {
        @JavascriptInterface
        fun processHTML(html: String) {
            processHtmlSubject.onNext(html)
        }
    }

    /**
     * Parses on the single-thread scheduler, drops pairs where either value is empty, and reports
     * on the main thread. Example: PaRes "abc" with MD "null" reports (md field, "abc"); with MD
     * "42" it reports ("42", "abc"). The subscription disposes itself after the first report.
     */
    private fun initSubject() {
        htmlProcessingDisposable = processHtmlSubject.observeOn(Schedulers.single())
            .map { getPaResAndMD(it) }
            .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result.second == "null") {
                    listener?.onAuthorizationSucceed(md, result.first)
                } else
                    listener?.onAuthorizationSucceed(result.second, result.first)
                htmlProcessingDisposable?.dispose()
            }
    }

    /**
     * Plain string equality, so a query string or trailing slash makes the URL count as a
     * different page.
     */
    private fun isTermUrl(url: String?): Boolean {
        return termUrl == url
    }

    /**
     * Runs a javascript: URL in the current page that sends the html element's inner HTML to
     * Secure3DInterface.processHTML.
     */
    private fun checkHtmlData(view: WebView?) {
        view?.loadUrl(
            String.format(
                "javascript:window.%s.processHTML(document.getElementsByTagName('html')[0].innerHTML);",
                "D3SJS"
            )
        )
    }

    /**
     * Posts a form-urlencoded body ordered creq, TermUrl, MD, with a null creq sent as empty. It
     * also turns on redirect-type success detection.
     */
    fun loadWithPostRedirectType(actionUrl: String, md: String, creq: String?, termUrl: String) {
        is3dsV2RedirectType = true
        val sb = StringBuilder()
        sb.append("creq=").append(URLEncoder.encode(creq ?: "", "UTF-8"))
        sb.append("&TermUrl=").append(URLEncoder.encode(termUrl, "UTF-8"))
        sb.append("&MD=").append(URLEncoder.encode(md, "UTF-8"))
        val data: String = sb.toString()
        this.md = md
        this.termUrl = termUrl
        this.actionUrl = actionUrl
        this.postUrl(actionUrl, data.toByteArray())
    }

    /**
     * Same as loadWithPostRedirectType but without MD in the body; md is still stored for the
     * success callbacks.
     */
    fun loadWithPost3DsV2(actionUrl: String, md: String, creq: String?, termUrl: String) {
        is3dsV2RedirectType = true
        val sb = StringBuilder()
        sb.append("creq=").append(URLEncoder.encode(creq ?: "", "UTF-8"))
        sb.append("&TermUrl=").append(URLEncoder.encode(termUrl, "UTF-8"))
        val data: String = sb.toString()
        this.md = md
        this.termUrl = termUrl
        this.actionUrl = actionUrl
        this.postUrl(actionUrl, data.toByteArray())
    }

    /**
     * Sets neither flag, so success can only come from the PaRes/MD HTML parsing path.
     */
    fun load(actionUrl: String, md: String, paReq: String?, termUrl: String) {
        val sb = StringBuilder()
        sb.append("MD=").append(URLEncoder.encode(md, "UTF-8"))
        sb.append("&PaReq=").append(URLEncoder.encode(paReq ?: "", "UTF-8"))
        sb.append("&TermUrl=").append(URLEncoder.encode(termUrl, "UTF-8"))
        val data: String = sb.toString()
        this.md = md
        this.termUrl = termUrl
        this.actionUrl = actionUrl
        this.postUrl(actionUrl, data.toByteArray())
    }

    /**
     * Stores only md and cReq; termUrl, actionUrl and both flags keep their previous values.
     */
    fun loadNav(actionUrl: String, md: String, cReq: String) {
        this.md = md
        this.cReq = cReq
        val creq = "creq=" + URLEncoder.encode(cReq, "UTF-8")
        this.postUrl(actionUrl, creq.toByteArray())
    }

    fun loadForSBP(actionUrl: String) {
        this.loadUrl(actionUrl)
    }

    fun loadForSberBNPL(actionUrl: String) {
        this.loadUrl(actionUrl)
    }

    /**
     * A plain GET with no state change; success detection follows whatever flags and termUrl are
     * already set.
     */
    fun loadNewUrl(actionUrl: String) {
        this.loadUrl(actionUrl)
    }

    /**
     * Null or blank becomes "". Call it before loadDataFor3DS2, which posts the stored termUrl.
     */
    fun setTermUrl(termUrl: String?) {
        this.termUrl = if (termUrl.isNullOrBlank()) "" else termUrl
    }

    /**
     * Uses the first PaRes and MD inputs; if either is missing, it returns ("", ""), which
     * initSubject filters out, as it does for a missing value attribute.
     */
    private fun getPaResAndMD(html: String): Pair<String, String> {
        val document: Document = Jsoup.parse(html)
        val paResElement = document.select("input[name=PaRes]").first()
        val mdElement = document.select("input[name=MD]").first()
        return if (paResElement == null || mdElement == null) Pair("", "")
        else Pair(paResElement.attr("value"), mdElement.attr("value"))
    }

    /**
     * Without acsUrl, it injects up to two hidden method iframes into the current page, and
     * callback runs once per injected script, so zero, one or two times. With acsUrl, it posts
     * creq to acsUrl through loadWithPostRedirectType using the stored termUrl; a null creq posts
     * nothing, and callback is never called on that branch.
     */
    fun loadDataFor3DS2(threeDSV2Data: ThreedsV2DataResponse, mdOrder: String, callback: () -> Unit) {
        is3dsV2 = true
        md = mdOrder

        val acsUrl = threeDSV2Data.acsUrl
        val threeDSMethodURLServer = threeDSV2Data.threeDSMethodURLServer
        val threeDSMethodURL = threeDSV2Data.threeDSMethodURL
        val threeDSMethodData = threeDSV2Data.threeDSMethodData

        if (acsUrl == null) {
            if (threeDSMethodURLServer != null) {
                evaluateJavascript(iFrame(
                    "threeDSMethodURLServer",
                    threeDSMethodURLServer)
                ) {
                    callback()
                }
            }
            if (threeDSMethodURL != null && threeDSMethodData != null) {
                evaluateJavascript(iFrameWithMethodData(
                    "threeDSMethodURL",
                    threeDSMethodURL,
                    threeDSMethodData)
                ) {
                    callback()
                }
            }
        } else  threeDSV2Data.creq?.let { creq ->
            loadWithPostRedirectType(
                creq = creq,
                md = mdOrder,
                termUrl = termUrl,
                actionUrl = acsUrl
            )
        }
    }

    /**
     * Adds a hidden sandboxed iframe and an empty hidden POST form targeting it by name, so the
     * response loads out of sight without navigating the main page.
     */
    private fun iFrame(name: String, url: String) = """
        const tmpElem = document.createElement("div");
        tmpElem.innerHTML = `<iframe sandbox="allow-same-origin allow-scripts allow-forms" name="$name" id="$name" src="javascript:false">`;
        const iframe = tmpElem.firstChild;
        iframe.style.display = "none";
        document.body.appendChild(iframe);
        
        const form = document.createElement("form");

        form.style.display = "none";
        form.method = "POST";
        form.enctype = "application/x-www-form-urlencoded";
        form.action = "$url";
        form.target = "$name";

        document.body.appendChild(form);

        form.submit();
        """

    private fun originOf(url: String): String {
        val uri = Uri.parse(url)
        return "${uri.scheme}://${uri.authority}"
    }

    /**
     * Like iFrame, but it first adds a Content-Security-Policy meta tag limiting frames and
     * scripts to self and the method URL's origin, and posts threeDSMethodData as a hidden field.
     * Its const names differ from iFrame's, so both scripts can run in the same page without
     * redeclaring a top-level const.
     */
    private fun iFrameWithMethodData(name: String, url: String, threeDSMethodData: String) = """
        const metaTag = document.createElement("meta");
        metaTag.httpEquiv = "Content-Security-Policy";
        metaTag.content = "frame-src 'self' ${originOf(url)}; script-src 'self' ${originOf(url)};";
        const head = document.head;
        head.appendChild(metaTag);
        
        const tmpElem2 = document.createElement("div");
        tmpElem2.innerHTML = `<iframe sandbox="allow-same-origin allow-scripts allow-forms" name="$name" id="$name" src="javascript:false">`;
        const iframe2 = tmpElem2.firstChild;
        iframe2.style.display = "none";
        document.body.appendChild(iframe2);
        
        const form2 = document.createElement("form");

        form2.style.display = "none";
        form2.method = "POST";
        form2.enctype = "application/x-www-form-urlencoded";
        form2.action = "$url";
        form2.target = "$name";
        
        const input = document.createElement("input");
        input.name = "threeDSMethodData";
        input.value = "$threeDSMethodData";
        input.type = "hidden";
        form2.appendChild(input);
        
        document.body.appendChild(form2);
        
        form2.submit();
        """
}
