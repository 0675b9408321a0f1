package app.clean

/**
 * 一组列表数据
 */
class ListBundle(
    /**
     * 标题列表
     */
    val titles: List<String>,
    /**
     * 副标题列表
     */
    val subtitles: List<String>,
    /**
     * 数字列表
     */
    val counts: List<Int>,
    val paths: List<String>,
    /**
     * 网址列表
     */
    val urls: List<String>,
    val labels: List<String>,
    val icons: List<String>,
    /**
     * 颜色
     */
    val colors: List<String>,
    /**
     * 关键字
     */
    val keywords: List<String>,
    /**
     * 标签
     */
    val tags: List<String>,
    val hosts: List<String>,
    val extras: List<String>,
)
