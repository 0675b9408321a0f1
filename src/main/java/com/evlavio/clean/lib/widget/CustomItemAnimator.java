package com.evlavio.clean.lib.widget;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Item animator of the junk list, whose removal time the clean page sets. */
public class CustomItemAnimator extends DefaultItemAnimator {
}
