package ui.list.base

import ui.list.DiffListAdapter
import ui.list.Wrapper

/**
 *  例子：
 *      class DemoListAdapterd: BaseWrapperAdapter<String>() {}
 */
abstract class BaseWrapperAdapter<T> : DiffListAdapter<Wrapper<T>>()
