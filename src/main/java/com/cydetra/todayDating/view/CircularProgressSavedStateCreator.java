package com.cydetra.todayDating.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Recreates CircularProgress.WheelSavedState from a parcel when view state is restored.
 */
final class CircularProgressSavedStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new CircularProgress.WheelSavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CircularProgress.WheelSavedState[size];
    }
}
