/*
 * Binds one conversation summary into a row: the sender's avatar and name, an optional special
 * badge, the time of the last message, an unread marker, and the last message text with its color.
 * The constructor builds one auto-playing animated DraweeController per holder, which onBind
 * reuses whenever the special type calls for the badge. onBind reads only the MessageList it is
 * given and ignores prefix and suffix.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.BodyHolder;
import com.cydetra.todayDating.model.MessageList;
import com.cydetra.todayDating.util.DateUtil;
import com.cydetra.todayDating.util.image.ImageLoader;

@HolderLayout(holderResource = R.layout.holder_message_list)
public class MessageListHolder extends BodyHolder<MessageList> {
	@ViewId(value = R.id.body_content)
	protected TextView bodyContent;
	@ViewId(value = R.id.body_read)
	protected TextView bodyRead;
	@ViewId(value = R.id.body_special)
	protected SimpleDraweeView bodySpecial;
	@ViewId(value = R.id.body_special_value)
	protected TextView bodySpecialValue;
	@ViewId(value = R.id.body_special_container)
	protected ViewGroup bodySpecialContainer;
	@ViewId(value = R.id.body_time)
	protected TextView bodyTime;
	@ViewId(value = R.id.body_user_name)
	protected TextView bodyUserName;
	@ViewId(value = R.id.body_avatar)
	protected SimpleDraweeView bodyAvatar;

	/**
	 * Built once in the constructor and reused across every bind of this holder, so the animation
	 * controller is not rebuilt on each scroll.
	 */
	protected DraweeController draweeController;
	/**
	 * Basic constructor
	 *
	 * @param itemView the item view
	 */
	public MessageListHolder(View itemView) {
		super(itemView);
		//动画引用
		draweeController = Fresco.newDraweeControllerBuilder()
			.setImageRequest(ImageRequestBuilder.newBuilderWithResourceId(R.drawable.animated_limmit).build())
			.setAutoPlayAnimations(true)
			.build();
	}

	@Override
	public void onBind(Context context, int position, MessageList bean, MessageList prefix, MessageList suffix) {
		if (null != bean.sender) {
			// System messages show a bundled drawable instead of the sender's photo. The resource
			// request is used only to get its URI for setImageURI.
			if (bean.system) {
				ImageRequest request = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.ic_system).build();
				bodyAvatar.setImageURI(request.getSourceUri());
			} else {
				ImageLoader.loadUri(bean.sender.photo, bodyAvatar);
			}
			bodyUserName.setText(bean.sender.name);
		}
		if (null != bean.special) {
			// Types 50401 and 50402 take identical branches: show the container, set the value
			// text and attach the animation. Any other type, or a missing special, hides the
			// container while keeping its space.
			switch (bean.special.type) {
				case 50401:
					bodySpecialContainer.setVisibility(View.VISIBLE);
					bodySpecialValue.setText(bean.special.value);
					bodySpecial.setController(draweeController);
					break;
				case 50402:
					bodySpecialContainer.setVisibility(View.VISIBLE);
					bodySpecialValue.setText(bean.special.value);
					bodySpecial.setController(draweeController);
					break;
				default:
					bodySpecialContainer.setVisibility(View.INVISIBLE);
					break;
			}
		} else {
			bodySpecialContainer.setVisibility(View.INVISIBLE);
		}
		// Only hours and minutes are shown, for example 14:05, whatever the date of the last
		// message.
		bodyTime.setText(DateUtil.format(DateUtil.toDate(bean.lastDateLong), "HH:mm"));
		// A newNum of zero or less hides the unread marker; INVISIBLE rather than GONE keeps the
		// row's layout the same.
		bodyRead.setVisibility(bean.newNum <= 0 ? View.INVISIBLE : View.VISIBLE);
		if (null == bean.lastMsg) {
			// The text is cleared because holders are recycled; without this, a previous row's
			// message text would remain.
			bodyContent.setText(null);
		} else {
			bodyContent.setText(bean.lastMsg.content);
			if (TextUtils.isEmpty(bean.lastMsg.color)) {
				bodyContent.setTextColor(context.getResources().getColor(R.color.main_text_color));
			} else {
				// The message's color is first put through the text_color_hint format before
				// parsing. Any parse failure falls back to the main text color instead of ending
				// the bind with an exception.
				try {
					bodyContent.setTextColor(Color.parseColor(context.getString(R.string.text_color_hint, bean.lastMsg.color)));
				} catch (Exception e) {
					bodyContent.setTextColor(context.getResources().getColor(R.color.main_text_color));
				}
			}
		}
	}

}
