/*
 * Lists a fixed set of phone-brand guides and opens one in DocViewerActivity when its row is
 * tapped. The items list is built once per activity and read by an anonymous RecyclerView adapter.
 * The adapter inflates one row per item and passes that row's docCode and title to
 * DocViewerActivity.intent.
 */
package com.beldeza.parent.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldeza.parent.databinding.ActivityGuideBinding
import com.beldeza.parent.databinding.ItemGuideBrandBinding
import com.beldeza.parent.ui.BaseActivity

class GuideActivity : BaseActivity() {

    /**
     * docCode is the key handed to DocViewerActivity. title is shown in the row and also passed
     * along with it.
     */
    private data class GuideItem(val title: String, val docCode: String)

    /**
     * Row order follows this list. Adding an entry here is enough to add a row, because
     * getItemCount reads the list's size.
     */
    private val items = listOf(
        GuideItem("小米、红米手机操作说明", "xiaomi_operate_desc"),
        GuideItem("vivo、iQOO手机操作说明", "vivo_operate_desc"),
        GuideItem("oppo、真我手机操作说明", "oppo_operate_desc"),
        GuideItem("华为、荣耀手机操作说明", "huawei_operate_desc"),
        GuideItem("苹果手机操作说明", "iphone_operate_desc")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { finish() }
        binding.rvGuide.layoutManager = LinearLayoutManager(this)
        binding.rvGuide.adapter = object : RecyclerView.Adapter<GuideHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, vt: Int): GuideHolder {
                val b = ItemGuideBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GuideHolder(b)
            }
            override fun onBindViewHolder(holder: GuideHolder, position: Int) {
                val item = items[position]
                holder.binding.tvTitle.text = item.title
                // The listener is set again on every bind, so a recycled row always opens the
                // document of the item it currently shows.
                holder.binding.root.setOnClickListener { startActivity(DocViewerActivity.intent(this@GuideActivity, item.docCode, item.title)) }
            }
            override fun getItemCount() = items.size
        }
    }

    /**
     * Holds the row binding so onBindViewHolder can reach tvTitle and the root view directly.
     */
    private class GuideHolder(val binding: ItemGuideBrandBinding) : RecyclerView.ViewHolder(binding.root)
}
