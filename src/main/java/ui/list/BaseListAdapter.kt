package ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 抽象的 List 接口适配器
 *
 * @param data 数据源
 */
abstract class BaseListAdapter<T>(val data: List<T>) :
    RecyclerView.Adapter<BindingViewHolder<T>>() {

    /**
     * 设置 itemLayout 布局
     *
     * @param viewType 布局样式
     * @return 布局
     */
    abstract fun getItemLayout(viewType: Int): Int

    /**
     * 创建用于绑定 item 数据的 ViewHolder
     *
     * @param viewType 布局样式
     * @param view 视图
     * @return BindingViewHolder
     */
    abstract fun createViewHolder(viewType: Int, view: View): BindingViewHolder<T>

    override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        // Position indexes data directly, so data must not change size without notifying the
        // adapter.
        holder.bind(data[position], position, itemCount)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
        // attachToRoot is false: the parent only supplies layout params, because RecyclerView adds
        // the view itself.
        val view = LayoutInflater.from(parent.context).inflate(getItemLayout(viewType), parent, false)
        return createViewHolder(viewType, view)
    }
}
