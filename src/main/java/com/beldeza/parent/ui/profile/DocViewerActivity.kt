/*
 * Displays a server-side document in a WebView. Callers build the launch intent with intent(), and
 * onCreate reads the code and title back and shows the title at once. It then fetches the document
 * in a lifecycle-bound coroutine. The body is wrapped into a minimal HTML page, and any exception
 * during the fetch or unwrap shows a fixed failure page instead.
 */
package com.beldeza.parent.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.beldeza.parent.api.ApiClient
import com.beldeza.parent.api.ApiHelper
import com.beldeza.parent.databinding.ActivityDocViewerBinding
import com.beldeza.parent.ui.BaseActivity
import kotlinx.coroutines.launch

/**
 * 文档展示页
 * 通过 intent extra 接收 doc_code 和标题，从接口获取内容后渲染。
 */
class DocViewerActivity : BaseActivity() {

    companion object {
        const val EXTRA_DOC_CODE = "doc_code"
        const val EXTRA_TITLE = "title"

        /**
         * The title defaults to empty, and onCreate then displays the "文档" fallback.
         */
        fun intent(context: Context, docCode: String, title: String = ""): Intent =
            Intent(context, DocViewerActivity::class.java).apply {
                putExtra(EXTRA_DOC_CODE, docCode)
                putExtra(EXTRA_TITLE, title)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDocViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty code, which is still sent to getDoc.
        val docCode = intent.getStringExtra(EXTRA_DOC_CODE) ?: ""
        val title = intent.getStringExtra(EXTRA_TITLE) ?: ""

        binding.tvTitle.text = title.ifBlank { "文档" }
        binding.btnBack.setOnClickListener { finish() }

        // WebView 基础配置
        binding.webView.settings.apply {
            // With JavaScript off, scripts inside returned HTML content do not run.
            javaScriptEnabled = false
            defaultTextEncodingName = "utf-8"
        }

        lifecycleScope.launch {
            try {
                val response = ApiClient.service.getDoc(docCode)
                val doc = ApiHelper.unwrap(response)
                // A null unwrap result or null content renders an empty page rather than the
                // failure page.
                val content = doc?.docContent ?: ""
                // 如果 API 返回了文档名称，优先用接口返回的
                if (doc?.docName?.isNotBlank() == true) {
                    binding.tvTitle.text = doc.docName
                }
                // 包装为简单 HTML 展示（含 HTML 标签时不转换换行）
                val html = if (content.contains("<")) wrapHtml(content)
                           else wrapHtml(content.replace("\n", "<br/>"))
                // For example, plain text "a\nb" loads as "a<br/>b", while any content containing
                // '<' is inserted unchanged, including its newlines.
                binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            } catch (e: Exception) {
                binding.webView.loadDataWithBaseURL(
                    null, wrapHtml("内容加载失败，请稍后重试"), "text/html", "utf-8", null
                )
            }
        }
    }

    /**
     * The body is interpolated as raw markup without escaping.
     */
    private fun wrapHtml(body: String) = """
        <!DOCTYPE html><html><head>
        <meta charset="utf-8"/>
        <meta name="viewport" content="width=device-width, initial-scale=1"/>
        <style>body{font-family:sans-serif;padding:16px;line-height:1.6;color:#333;}</style>
        </head><body>$body</body></html>
    """.trimIndent()
}
