/*
 * Supplies exactly one blank row: a plain View that spans the parent's width, is 150 dp tall and
 * acts as fixed empty space, with no data to bind.
 */
package app.clean.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlavio.clean.lib.utils.DpUtils

class PlaceholderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count is constant, so the single row never changes or disappears.
     */
    override fun getItemCount(): Int {
        return 1
    }

    // 绑定数据到视图持有者
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 这里不需要绑定任何数据，因为只有一个空视图
    }

    // 创建视图持有者
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 使用简单的 View 作为占位符
        val view = View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DpUtils.dp(150f)
            )
        }
        return PlaceholderViewHolder(view)
    }

    // 视图持有者类
    class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
