package com.tellevia.finecontrol.base;

/**
 * Base of the map tab, which shows its details in bottom sheets; loads lazily like the other tabs.
 */
public abstract class BootSheetFragment extends AbstractLazyLoadFragment {
}
