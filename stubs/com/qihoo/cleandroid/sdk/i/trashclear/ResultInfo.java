// Stand-in for the 360 Clean SDK's scan totals (com.qihoo.cleandroid.sdk.i.trashclear), which no registry here serves.
package com.qihoo.cleandroid.sdk.i.trashclear;

public class ResultInfo {
    public long size;
    public long selectedSize;
    public long count;
}
