/*
 * Tree node with a parent link, a child list that is always allocated, a position, an expanded
 * flag that starts false, and references to a category model and a video item.
 */
package ui.viewmodel;

import com.evlavio.clean.app.main.adapter.VideoCategoryModel;
import com.evlavio.clean.app.main.adapter.VideoItem;

import java.util.ArrayList;

public class TreeNode {

    /**
     * Raw-typed and final, so children are added in place and never replaced.
     */
    public final ArrayList children = new ArrayList<>();

    public VideoCategoryModel adapter;
    public TreeNode parent;
    public VideoItem viewHolder;

    public int position;

    public boolean expanded = false;
}
