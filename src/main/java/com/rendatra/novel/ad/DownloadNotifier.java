/*
 * Posts system notifications for finished downloads and for opening a book to read. The
 * constructor fetches the NotificationManager inside setupNotification, and both show methods
 * depend on it being set first. setupNotification also builds a custom-layout notification, which
 * it stores but never posts. Each show method builds a NotificationCompat notification and posts
 * it under an int derived from the book id. It uses that same int as the PendingIntent request
 * code, so different books keep separate intents and a repeat post for one book replaces its
 * earlier notification.
 */
package com.rendatra.novel.ad;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.rendatra.novel.R;
import com.rendatra.novel.ui.download.DownloadActivity;
import com.rendatra.novel.ui.read.ReadActivityNew;
import com.x.mvp.utils.IdUtils;
import com.x.service.entity.BookListsBean;

import java.util.HashMap;

public class DownloadNotifier {

	private NotificationManager notificationManager;

	/**
	 * All tasks' notifications.
	 */
	private HashMap<Integer, Notification> notifications = null;

	/**
	 * Current notification.
	 */
	private Notification notification;

	/**
	 * Context
	 */
	Context context;

	public DownloadNotifier(Context context) {
		super();
		this.context = context;
		this.notifications = new HashMap<Integer, Notification>();

	
		// Initialization notification.
		setupNotification();
	}

	void setupNotification() {
		// Getting the notification manager of system.
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		long when = System.currentTimeMillis();
		// 构造Notification对象

		Notification n = new Notification(R.mipmap.ic_launcher,"开始下载", when);
		// Marks the template both ongoing and auto-cancelling; a tap opens the download screen
		// through request code 0.
		n.flags = Notification.FLAG_ONGOING_EVENT|Notification.FLAG_AUTO_CANCEL;

		RemoteViews contentView = new RemoteViews(context.getPackageName(),
				R.layout.download_notify);

		n.contentView = contentView;

		// The intent to launch when the user clicks the expanded notification
		Intent intent = new Intent(context, DownloadActivity.class);
		PendingIntent pendIntent = PendingIntent
				.getActivity(context, 0, intent, 0);
		n.contentIntent = pendIntent;

		notification = n;
	}

	/**
	 * The flags argument goes to setDefaults, so callers choose lights or sound; setOngoing(false)
	 * lets the user swipe the result away.
	 */
	private Notification buildNotification(String title,
									   String content,PendingIntent pendIntent,int flags) {
		// 构建Notification
		long when = System.currentTimeMillis();
		
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setContentTitle(title)// 设置标题
				.setContentText(content)
				.setContentIntent(pendIntent)
				.setWhen(when)
				.setPriority(Notification.PRIORITY_DEFAULT)
				.setOngoing(false)//设置可以取消
				.setDefaults(flags)
				.setSmallIcon(R.mipmap.ic_launcher);
		
		return builder.build();
	}
	/**
	 * show download notification
	 */
	public void showDownloadNotification(String title, String content,String id) {
		
		Intent intent = new Intent(context, DownloadActivity.class);
		
		PendingIntent pendIntent = PendingIntent
				.getActivity(context, IdUtils.toIntId(id), intent, 0);
		
		Notification n = buildNotification(title,content,pendIntent,Notification.DEFAULT_LIGHTS);
		
		notificationManager.notify(IdUtils.toIntId(id), n);
	}

	public void showReadNotification(String title,String content,BookListsBean book) {
		Intent intent = ReadActivityNew.createIntent(context,book);

		PendingIntent pendIntent = PendingIntent
				.getActivity(context, IdUtils.toIntId(book._id), intent, 0);

		Notification n = buildNotification(title,content,pendIntent,Notification.DEFAULT_SOUND);
		// Overrides the flags set by the builder, making the read notification ongoing while still
		// cancelling when tapped.
		n.flags = Notification.FLAG_ONGOING_EVENT
				| Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(IdUtils.toIntId(book._id), n);
	}

}
