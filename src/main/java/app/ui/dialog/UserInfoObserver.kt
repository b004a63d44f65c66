/*
 * Fills in the price on one recommended-user card when a user-info request answers. A response
 * with code 0 and user data becomes a User, and the app decides from its chat price whether the
 * price row appears; any other response leaves the card unchanged.
 */
package app.ui.dialog

import android.view.View

import com.quabefen.app.UivaApplication
import com.quabefen.app.data.User
import com.quabefen.http.model.CommonLoginData
import com.quabefen.http.rsp.CommonRsp

import network.BaseObserver

import app.databinding.RecommendUserBinding

class UserInfoObserver(private val binding : RecommendUserBinding) : BaseObserver<Any>() {

    override fun onData(data: Any) {
        handleUserInfo(data as CommonRsp<*>)
    }

    private fun handleUserInfo(data: CommonRsp<*>) {
        if (data.code == 0) {
            val user = (data.data as CommonLoginData?)?.user ?: return
            val itemBinding = binding
            val model = User(user)
            if (UivaApplication.getInstance().canShowChatPrice(model.chatPrice)) {
                itemBinding.priceLay.setVisibility(View.VISIBLE);
                itemBinding.price.setText(model.chatPrice.toString());
            } else {
                itemBinding.priceLay.setVisibility(View.GONE);
            }
        }
    }
}
