/*
 * Holds typed references to the five required child views of the balance layout and to its
 * ConstraintLayout root. The inflate methods build the view tree without letting the inflater
 * attach it, optionally add it to the parent, and then hand it to bind. bind looks up each child
 * by ID and either builds the binding with all five or throws, so a binding is never partly
 * filled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quabefen.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BalanceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView account;

  public final ImageView back;

  public final RecyclerView chargeRecyclerview;

  public final LinearLayout moreTrans;

  public final Toolbar toolbar;

  private BalanceBinding(ConstraintLayout rootView, TextView account,
      ImageView back, RecyclerView chargeRecyclerview,
      LinearLayout moreTrans, Toolbar toolbar) {
    this.rootView = rootView;
    this.account = account;
    this.back = back;
    this.chargeRecyclerview = chargeRecyclerview;
    this.moreTrans = moreTrans;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is attached nowhere.
   */
  public static BalanceBinding inflateDetached(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BalanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does it instead, so bind always
    // receives the layout's own root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.uiva_layout_activity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BalanceBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.charge_recyclerview;
      RecyclerView chargeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (chargeRecyclerview == null) {
        break missingId;
      }

      id = R.id.more_trans;
      LinearLayout moreTrans = ViewBindings.findChildViewById(rootView, id);
      if (moreTrans == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a root of another type fails here with
      // ClassCastException.
      return new BalanceBinding((ConstraintLayout) rootView, account, back, chargeRecyclerview,
          moreTrans, toolbar);
    }
    // id still holds the ID being tried when the block was left, so the message names the first
    // missing view, e.g. back when both back and toolbar are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
