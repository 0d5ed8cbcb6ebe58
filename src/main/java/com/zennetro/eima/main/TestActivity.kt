package com.zennetro.eima.main

import android.annotation.TargetApi
import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.zennetro.eima.R
import com.zennetro.eima.databinding.ActivityTestBinding

/**
 * Loads a page into the layout WebView, then prints a separate in-memory HTML document.
 */
class TestActivity : AppCompatActivity() {

    // Needed references for printing
    private var mWebView: WebView? = null

    private lateinit var bindingTest: ActivityTestBinding
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootView = layoutInflater.inflate(R.layout.activity_test, null, false);
        rootView.apply {
            bindingTest = ActivityTestBinding.bind(this)
        }
        setContentView(rootView)

        mWebView = bindingTest.viewTestWeb
        // This page is only displayed. Printing uses the WebView built in doWebViewPrint.
        mWebView!!.loadUrl("http://developer.android.com/about/index.html")

        doWebViewPrint()
    }

    private fun doWebViewPrint() {
        // Create a WebView object specifically for printing
        val webView = WebView(this)
        webView.webViewClient = object : WebViewClient() {
            // Returning false lets this WebView load every navigation itself, without handing it
            // to another app.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return false
            }

            @TargetApi(21)
            override fun onPageFinished(view: WebView, url: String) {
                Log.i("123", "page finished loading $url")
                // Printing waits until the page has finished loading, otherwise the print adapter
                // could capture an empty page.
                createWebPrintJob(view)
                // The reference is released here because the print job now holds the adapter.
                mWebView = null
            }
        }

        // Generate an HTML document on the fly:
        val htmlDocument = "<html><body><h1>Test Content</h1><p>Testing, testing, testing...</p></body></html>"
        // A null base URL means relative links in this document have nothing to resolve against.
        webView.loadDataWithBaseURL(null, htmlDocument, "text/HTML", "UTF-8", null)

        // Keep a reference to WebView object until you pass the PrintDocumentAdapter
        // to the PrintManager
        mWebView = webView
    }

    private fun createWebPrintJob(webView: WebView) {

        // Get a PrintManager instance
        (getSystemService(Context.PRINT_SERVICE) as? PrintManager)?.let { printManager ->

            val jobName = "${getString(R.string.app_name)} Document"

            // Get a print adapter instance
            val printAdapter = webView.createPrintDocumentAdapter(jobName)

            // Create a print job with name and adapter instance
            printManager.print(
                jobName,
                printAdapter,
                PrintAttributes.Builder().build()
            )
        }
    }

}
