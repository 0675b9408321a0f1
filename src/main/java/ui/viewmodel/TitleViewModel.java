/*
 * Counter ViewModel with a plain mutable title string that is not observable LiveData.
 */
package ui.viewmodel;

public class TitleViewModel extends CounterViewModel {

    public String title;
}
