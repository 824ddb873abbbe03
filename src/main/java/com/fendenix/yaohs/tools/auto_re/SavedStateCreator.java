/*
 * Rebuilds LooperLinearLayoutManager.SavedState from a Parcel by reading the anchor position, then
 * the anchor offset, then a flag stored as an int where 1 means true.
 */
package com.fendenix.yaohs.tools.auto_re;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		LooperLinearLayoutManager.SavedState savedState = new LooperLinearLayoutManager.SavedState();
		// The values are read in a fixed order, so the parcel must hold them in that same order.
		savedState.anchorPosition = parcel.readInt();
		savedState.anchorOffset = parcel.readInt();
		savedState.anchorLayoutFromEnd = parcel.readInt() == 1;
		return savedState;
	}

	@Override
	public final Object[] newArray(int i) {
		return new LooperLinearLayoutManager.SavedState[i];
	}
}
