/*
 * Routes clicks from several list adapters through one listener class, whose behaviour is picked
 * by an integer action code fixed at construction. Codes 0 and 1 toggle or drop an app's hidden
 * state. Code 2 expands or collapses a trash node's children in place, and code 3 forwards to the
 * uninstall adapter. Any other code reports an event for the home pager. The target and payload
 * fields are untyped and are cast back in onClick, so each code works only with the object types
 * its own branch expects.
 */
package app.clean.adapters

import android.view.View
import exclusion.ExcludedApps
import databinding.HomeBinding
import com.evlavio.clean.app.feature.uninstallapp.AppItem
import com.evlavio.clean.app.feature.uninstallapp.UninstallAppAdapter
import com.evlavio.clean.app.main.HomeTabFragment
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.AppLockInfo
import com.evlavio.clean.lib.utils.GsonHolder
import com.evlavio.clean.lib.utils.InstalledAppManager
import prefs.PreferenceFiles
import ui.viewmodel.TrashNode

class ActionClickListener : View.OnClickListener {
    /**
     * What target and payload hold depends on actionType; an object of the wrong type makes the
     * cast in onClick throw a ClassCastException.
     */
    val target: Any?
    val position: Int
    val actionType: Int
    val payload: Any?

    constructor(t: HomeTabFragment, i: Int, list: List<String?>) {
        this.actionType = 4
        this.target = t
        this.position = i
        this.payload = list
    }

    constructor(target: Any?, payload: Any?, position: Int, actionType: Int) {
        this.actionType = actionType
        this.target = target
        this.payload = payload
        this.position = position
    }

    /**
     * Builds code 1; the adapter goes into payload and the app into target, the reverse of the
     * general constructor's order.
     */
    constructor(i: Int, imageItemAdapter: ImageItemAdapter, appLockInfo: AppLockInfo) {
        this.actionType = 1
        this.position = i
        this.payload = imageItemAdapter
        this.target = appLockInfo
    }

    override fun onClick(view: View) {
        when (this.actionType) {
            0 -> {
                val appLockInfo = target as AppLockInfo
                val checkItemAdapter = payload as CheckableItemAdapter
                // The flipped value is what the listener receives, so it matches the row's new
                // checkbox state.
                appLockInfo.isHidden = !appLockInfo.isHidden
                checkItemAdapter.listener?.onFileSelected(appLockInfo.packageName, appLockInfo.isHidden)
                checkItemAdapter.notifyItemChanged(this.position)
                return
            }
            1 -> {
                val imageItemAdapter = payload as ImageItemAdapter
                val appLockInfo2 = target as AppLockInfo
                val selectedApps = ExcludedApps.loadExcluded()
                // Positions outside 0 until itemCount are ignored instead of reaching removeAt.
                if (this.position < 0 || imageItemAdapter.itemCount <= this.position) {
                    return
                }
                imageItemAdapter.notifyItemRemoved(this.position)
                val items = imageItemAdapter.items
                if (this.position != items.size) {
                    imageItemAdapter.notifyDataSetChanged()
                }
                items.removeAt(this.position)
                val findByPackage = InstalledAppManager.getInstance().findByPackage(appLockInfo2.packageName)
                findByPackage?.isHidden = false
                selectedApps.remove(appLockInfo2.packageName)
                var gson: String? = null
                try {
                    gson = GsonHolder.gson.toJson(selectedApps)
                } catch (e: Exception) {
                    Logger.logDebug("GsonUtils", e.message)
                }
                // If serialization threw, gson is still null and null is written under the
                // excluded-apps key.
                PreferenceFiles.putString(ExcludedApps.key, gson, null)
                imageItemAdapter.listener.onFileSelected(appLockInfo2.packageName, false)
                return
            }
            2 -> {
                val trashNode = target as TrashNode
                val trashAdapter = payload as TrashAdapter
                if (trashNode.checked) {
                    // checked marks an expanded node, so collapsing removes its children and
                    // expanding inserts them right after it; a node at position 3 with two
                    // children puts them at 4 and 5.
                    trashAdapter.items.removeAll(trashNode.children)
                } else {
                    trashAdapter.items.addAll(this.position + 1, trashNode.children)
                }
                trashNode.checked = !trashNode.checked
                trashAdapter.notifyDataSetChanged()
                return
            }
            3 -> {
                val uninstallAppAdapter = target as UninstallAppAdapter
                val appItem = payload as AppItem
                uninstallAppAdapter.onItemClick(appItem)
                uninstallAppAdapter.notifyItemChanged(this.position)
                return
            }
            else -> {
                val homeTabFragment = target as HomeTabFragment
                val list = payload as List<String?>
                if ((homeTabFragment.binding as HomeBinding).pager.viewPager.currentItem == this.position) {
                    // Only the page currently shown reports, and the !! throws if that list entry
                    // is null.
                    homeTabFragment.reportEvent(list[this.position]!!)
                }
            }
        }
    }
}
