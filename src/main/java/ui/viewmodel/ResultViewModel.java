package ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.advertising.AdInfo;

import java.util.ArrayList;

/**
 * The result page's state: where it was opened from, the ad slots chosen by the result type and the recommendation cards.
 */
public class ResultViewModel extends ViewModel {

    public String entry = "";

    public AdInfo insertPlacement;

    public AdInfo extraPlacement;

    public final MutableLiveData<ArrayList<Object>> items = new MutableLiveData<>();
}
