/*
 * An empty androidx ViewModel with no fields or methods of its own.
 */
package com.tellevia.finecontrol.ui.rank.site.viewModel;

import androidx.lifecycle.ViewModel;

public class RankViewModel extends ViewModel {
}
