/*
 * Shows an icon and a message for a profile's saving state and keeps that state across
 * instance-state save and restore by wrapping it in its own SavedState. setState needs icon and
 * text to be bound already.
 */
package com.avast.android.batterysaver.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.R;

public class ProfileSavedView extends FrameLayout {

   ImageView icon;
   TextView text;
   private ProfileSavingState savingState;

   protected ProfileSavedView() {
      super(null);
   }

   /**
    * SAVED and NOT_SAVED each get their own icon and string; every other value, FAILED or null,
    * gets the not-saved icon with the profile_current string.
    */
   public void setState(ProfileSavingState state) {
      this.savingState = state;
      if (savingState == ProfileSavingState.SAVED) {
         icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_list_save));
         text.setText(R.string.profile_saved);
      } else if (savingState == ProfileSavingState.NOT_SAVED) {
         icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_list_not_save));
         text.setText(R.string.profile_not_saved);
      } else {
         icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_list_not_save));
         text.setText(R.string.profile_current);
      }
   }

   @Override
   protected Parcelable onSaveInstanceState() {
      Parcelable superState = super.onSaveInstanceState();

      SavedState ss = new SavedState(superState);

      ss.savingState = savingState;
      return ss;
   }

   /**
    * Reapplies the stored state to the children before handing the wrapped parent state back to
    * the superclass.
    */
   @Override
   protected void onRestoreInstanceState(Parcelable state) {
      SavedState savedState = (SavedState) state;
      setState(savedState.savingState);

      super.onRestoreInstanceState(savedState.getSuperState());
   }

   public enum ProfileSavingState {
      SAVED, NOT_SAVED, FAILED
   }

   /**
    * Carries the saving state as a Serializable next to the parent state; the Parcel constructor
    * must read in the same order that writeToParcel writes.
    */
   public static class SavedState extends BaseSavedState {

      public static final Creator CREATOR = new Creator() {
         public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
         }

         public SavedState[] newArray(int size) {
            return new SavedState[size];
         }
      };

      ProfileSavingState savingState;

      public SavedState(Parcel source) {
         super(source);
         savingState = (ProfileSavingState) source.readSerializable();
      }

      public SavedState(Parcelable superState) {
         super(superState);
      }

      @Override
      public void writeToParcel(Parcel out, int flags) {
         super.writeToParcel(out, flags);
         out.writeSerializable(savingState);
      }

   }
}
