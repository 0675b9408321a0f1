/*
 * Tree node for trash items: parent and child links, depth, item info and a checked flag that
 * starts false.
 */
package ui.viewmodel;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.util.ArrayList;

public class TrashNode {
    public boolean checked = false;
    public int depth;
    public ArrayList<TrashNode> children;
    public TrashInfo info;
    public TrashNode parent;
}
