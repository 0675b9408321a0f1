/*
 * Adds nothing to the counter ViewModel and only gives it another type.
 */
package ui.viewmodel;

public class EmptyViewModel extends CounterViewModel {}
