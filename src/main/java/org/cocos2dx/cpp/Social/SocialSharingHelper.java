/*
 * Connects a cocos2d-x game to social sharing through one lazily created singleton, INSTANCE,
 * which the static entry points use directly. The game must call getInstance, setCurrentActivity,
 * initialize and assign glSurfaceView before any entry point runs, because each one dereferences
 * those fields. UI work is posted to the activity's UI thread. The SocialAuth adapter handles
 * sign-in and status updates, and its two listener classes report results back to native code by
 * queueing native calls on the GL surface view's thread.
 */
package org.cocos2dx.cpp.Social;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.jilapp.PrettyXSabamisoya.R;

import java.net.URLEncoder;
import java.util.Hashtable;

import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.ShareButtonAdapter;
import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthError;
import org.brickred.socialauth.android.SocialAuthListener;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class SocialSharingHelper 
{
	/**
	 * Static methods read this field directly rather than calling getInstance, so getInstance must
	 * already have created it.
	 */
	static SocialSharingHelper INSTANCE = null;
	public Cocos2dxActivity mCurrentActivity = null;
	/**
	 * Listener callbacks read this to queue native calls on the GL thread, so it must be set
	 * before any authorization or post completes.
	 */
	public Cocos2dxGLSurfaceView glSurfaceView = null;
	SocialAuthAdapter adapter;
	/**
	 * These flags are set only by ResponseListener.onComplete. They decide whether a post method
	 * opens the edit dialog or only starts authorization.
	 */
	boolean isAuthorizeTwitter = false;
	boolean isAuthorizeFacebook = false;
	
	/**
	 * These are top-level keys in the params table. A key's presence puts that provider in the
	 * share list, and its value is a nested Hashtable read with the content keys below.
	 */
	String KEY_SHARING_JAVA_TWITTER	= "keysharingtwitter";
	String KEY_SHARING_JAVA_LINE = "keysharingline";
	
	private String KEY_SHARING_JAVA_FACEBOOK = "keysharingfacebook";
	private String KEY_SHARING_JAVA_MESSAGE = "keysharingmessage";
	private String KEY_SHARING_JAVA_CANCEL_BUTTON = "keycancelbutton";
	
	/**
	 * These keys are looked up inside a provider's nested table, not in the top-level params.
	 */
	String KEY_SHARING_JAVA_CONTENT = "keysharingcontent";
	String KEY_SHARING_JAVA_URL = "keysharingurl";
	String KEY_SHARING_JAVA_IMAGE_URL = "keysharingimageurl";
	String KEY_SHARING_JAVA_ERR_CONTENT = "keysharingerrorcontent";
	
	private SocialSharingHelper()
	{
		
	}
	
	/**
	 * Synchronized so that concurrent first calls still create a single instance.
	 */
	public static synchronized SocialSharingHelper getInstance()
	{	
		if(INSTANCE == null)
			INSTANCE = new SocialSharingHelper();
		return INSTANCE;
	}
	
	public Activity getCurrentActivity()
	{
		return mCurrentActivity;
	}
	
	public void setCurrentActivity(Cocos2dxActivity act)
	{
		mCurrentActivity = act;
	}
	
	public void initialize()
	{
		// Authorization results from every provider arrive at this ResponseListener, which updates
		// the authorization flags.
		adapter = new SocialAuthAdapter(new ResponseListener());
		adapter.addProvider(SocialAuthAdapter.Provider.TWITTER, R.drawable.twitter);
		adapter.addCallBack(SocialAuthAdapter.Provider.TWITTER, "http://socialauth.in/socialauthdemo/socialAuthSuccessAction.do");
	}
	
	/**
	 * Fills two fixed slots: slot 0 for Twitter and slot 1 for the text-sharing service. A slot
	 * stays null when its key is absent. The tapped row index selects the slot, and the dialog is
	 * dismissed after any tap.
	 */
	public static void displaySelectableSharingView(final Hashtable<Object,Object> params)
	{
		final String [] providerNames = new String [2]; 
		final int[] providerLogos = new int[2];	
		if (params.get(INSTANCE.KEY_SHARING_JAVA_TWITTER) != null)	
		{
			providerNames[0] = SocialAuthAdapter.Provider.TWITTER.toString();
			providerLogos[0] = R.drawable.twitter;
		}

		if (params.get(INSTANCE.KEY_SHARING_JAVA_LINE) != null)	
		{
			providerNames[1] = "LINE";
			providerLogos[1] = R.drawable.line;
		}
		
		INSTANCE.mCurrentActivity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(INSTANCE.mCurrentActivity);
				builder.setTitle("Share via");
				builder.setCancelable(true);
				builder.setIcon(android.R.drawable.ic_menu_more);
				ListAdapter adapter = new ShareButtonAdapter(INSTANCE.mCurrentActivity, providerNames, providerLogos);

				// Row 0 is shown as pre-checked. The listener fires only when the user taps a row,
				// not when the dialog is shown.
				builder.setSingleChoiceItems(adapter, 0, new DialogInterface.OnClickListener() 
				{
					@Override
					public void onClick(DialogInterface dialog, int item) 
					{
						Log.d("YEAH", "item = " + item);
						
						if (item == 0)
						{
							if( providerNames[0] == SocialAuthAdapter.Provider.TWITTER.toString())
							{
								// The value stored under the Twitter key must be a Hashtable; its
								// content, URL, image URL and error strings are forwarded to
								// postTweet.
								Hashtable<Object,Object> sharingParams = (Hashtable<Object, Object>)params.get(INSTANCE.KEY_SHARING_JAVA_TWITTER);
								String sContent = (String) sharingParams.get(INSTANCE.KEY_SHARING_JAVA_CONTENT);
								String sUrl = (String) sharingParams.get(INSTANCE.KEY_SHARING_JAVA_URL);
								String sImgUrl = (String) sharingParams.get(INSTANCE.KEY_SHARING_JAVA_IMAGE_URL);
								String sErr = (String) sharingParams.get(INSTANCE.KEY_SHARING_JAVA_ERR_CONTENT);
								
								postTweet(sContent, sUrl, sImgUrl, sErr);
							}
						}
						else if (item == 1)
						{
							if( providerNames[1] == "LINE")
							{
								// Only the content string from this provider's nested table is
								// used.
								Hashtable<Object,Object> sharingParams = (Hashtable<Object, Object>)params.get(INSTANCE.KEY_SHARING_JAVA_LINE);
								String sContent = (String) sharingParams.get(INSTANCE.KEY_SHARING_JAVA_CONTENT);
								
								postLine(sContent);
							}

						}
						dialog.dismiss();
					}
				});

				AlertDialog dialog = builder.create();
				dialog.show();
			}
		});
	}
	
	/**
	 * If Twitter is not yet authorized, this only starts authorization and returns, so the user
	 * must pick Twitter again once onComplete has set the flag. Otherwise it authorizes again and
	 * then shows an editable dialog prefilled with content and url joined by one space; for
	 * example, "Hi" and "u" give "Hi u".
	 */
	public static void postTweet(final String content, final String url, String imgUrl, String errContent)
	{
		INSTANCE.mCurrentActivity.runOnUiThread(new Runnable() 
		{			
			@Override
			public void run() 
			{
				Log.d("YEAH", "postTweet postTweet postTweet");
				if(INSTANCE.isAuthorizeTwitter == false)
				{
					Log.d("YEAH", "isAuthorizeTwitter = " + INSTANCE.isAuthorizeTwitter);
					INSTANCE.adapter.authorize(INSTANCE.mCurrentActivity, SocialAuthAdapter.Provider.TWITTER);
				}		
				else
				{
					INSTANCE.adapter.authorize(INSTANCE.mCurrentActivity, SocialAuthAdapter.Provider.TWITTER);
			
					final Dialog msgDialog = new Dialog(INSTANCE.mCurrentActivity);
					msgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					// The layout must contain the dialogTitle, editTxt and update views, or the
					// lookups below return null.
					msgDialog.setContentView(R.layout.dialog);
					TextView title = (TextView)msgDialog.findViewById(R.id.dialogTitle);
					title.setText("Share via Twitter");
					final EditText edit = (EditText) msgDialog.findViewById(R.id.editTxt);
					edit.setText(content + " " + url, TextView.BufferType.EDITABLE);
					Button update = (Button) msgDialog.findViewById(R.id.update);
					msgDialog.show();
					
					update.setOnClickListener(new View.OnClickListener() 
					{
						@Override
						public void onClick(View v) 
						{
							msgDialog.dismiss();
							// The text posted is the edited text, not the original content. The
							// result arrives at MessageListener.onExecute.
							INSTANCE.adapter.updateStatus(edit.getText().toString(), INSTANCE.new MessageListener(), false);
						}
					});
				}	
			}
		});	
	}
	
	/**
	 * Follows the same flow as postTweet, but uses the FACEBOOK provider and the
	 * isAuthorizeFacebook flag.
	 */
	public static void postFacebook(final String content, final String url, String imgUrl, String errContent)
	{
		INSTANCE.mCurrentActivity.runOnUiThread(new Runnable() 
		{			
			@Override
			public void run() 
			{
				Log.d("YEAH", "postFace postFace postFace");
				if(INSTANCE.isAuthorizeFacebook == false)
				{
					Log.d("YEAH", "isAuthorizeFacebook = " + INSTANCE.isAuthorizeFacebook);
					INSTANCE.adapter.authorize(INSTANCE.mCurrentActivity, SocialAuthAdapter.Provider.FACEBOOK);
				}		
				else
				{
					INSTANCE.adapter.authorize(INSTANCE.mCurrentActivity, SocialAuthAdapter.Provider.FACEBOOK);
			
					final Dialog msgDialog = new Dialog(INSTANCE.mCurrentActivity);
					msgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					msgDialog.setContentView(R.layout.dialog);
					TextView title = (TextView)msgDialog.findViewById(R.id.dialogTitle);
					title.setText("Share via Facebook");
					final EditText edit = (EditText) msgDialog.findViewById(R.id.editTxt);
					edit.setText(content + " " + url, TextView.BufferType.EDITABLE);
					Button update = (Button) msgDialog.findViewById(R.id.update);
					msgDialog.show();
					
					update.setOnClickListener(new View.OnClickListener() 
					{
						@Override
						public void onClick(View v) 
						{
							msgDialog.dismiss();
							INSTANCE.adapter.updateStatus(edit.getText().toString(), INSTANCE.new MessageListener(), false);
						}
					});
				}	
			}
		});	
	}
	
	/**
	 * URL-encodes content as UTF-8 and opens the resulting URL with ACTION_VIEW, so whichever
	 * installed app or browser handles it receives the text. Nothing is reported back to native
	 * code on this path.
	 */
	public static void postLine(final String content)
	{
		INSTANCE.mCurrentActivity.runOnUiThread(new Runnable() 
		{			
			@Override
			public void run() 
			{
				Log.d("YEAH", "content = " + content);
				String encdString = new String();
				try
				{
					encdString = URLEncoder.encode(content, "UTF-8");
				}
				catch(Exception e)
				{
				}
				Log.d("YEAH", "encdString = " + encdString);
				// For example, the content "a b&c" is encoded to "a+b%26c" before it is appended
				// after the query mark.
				String sendUrl = "http://line.me/R/msg/text/?" + encdString;
				
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sendUrl));
				INSTANCE.mCurrentActivity.startActivity(browserIntent);
			}
		});	
	}
	
	/**
	 * These are called only through glSurfaceView.queueEvent, so they run on the GL thread rather
	 * than the UI thread.
	 */
	public static native void nativeOnSharingPostSuccess(String s);
	
	public static native void nativeOnSharingPostCancelled();
	
	/**
	 * This is an inner (non-static) class, so its callbacks write the flags and reach
	 * glSurfaceView of the enclosing instance.
	 */
	public final class ResponseListener implements DialogListener 
    {
        @Override
        public void onComplete(Bundle values) 
        {
        	Log.d("YEAH", "Authentication Successful");
        	
            // The provider name is read from the "provider" entry and compared in lowercase. Any
            // other name sets no flag but still shows the connected toast.
            String providerName = values.getString("provider"); 
            if("twitter".equals(providerName))
            	isAuthorizeTwitter = true;
            else if("facebook".equals(providerName))
            	isAuthorizeFacebook = true;
            	
            Log.d("YEAH", "Provider Name = " + providerName);
            showToast(providerName + " connected"); 
        }

        @Override
        public void onError(SocialAuthError error) 
        {
        	Log.d("YEAH", "Authentication Error: " + error.getMessage());
        	// Only this exact message shows a toast; every other authorization error is only
        	// logged.
        	if("Message Not Posted".equals(error.getMessage()))
        	{
        		showToast("Error: Message isn't posted");
        	}
        }

        @Override
        public void onCancel() 
        {
        	Log.d("YEAH", "Authentication Cancelled");
        	
        	// A cancelled authorization is reported to native code on the GL thread. onBack only
        	// logs and reports nothing.
        	glSurfaceView.queueEvent(new Runnable() 
        	{		    	
		    	@Override
		    	public void run() 
        		{	
        			nativeOnSharingPostCancelled();
		    	}
        	});
        }

        @Override
        public void onBack() 
        {
            Log.d("YEAH", "Dialog Closed by pressing Back Key");

        }
    }
	
	/**
	 * Receives the result of updateStatus, with the provider id and a numeric status code.
	 */
	public final class MessageListener implements SocialAuthListener<Integer> 
	{
        @Override
        public void onExecute(final String provider, Integer status) 
        {
            // 200, 201 and 204 are the HTTP success codes of a status update
            if (status.intValue() == 200 || status.intValue() == 201 || status.intValue() == 204)
            {
                showToast("Message posted on " + provider);
                Log.d("YEAH", "Post status on "+provider+" success!");
                
                glSurfaceView.queueEvent(new Runnable() 
        		{		    	
        	    	@Override
        	    	public void run() 
        	    	{	
        	    		// Maps the lowercase provider ids to the capitalized names passed to
        	    		// native code. A success from any other provider shows a toast but makes
        	    		// no native call.
        	    		if("twitter".equals(provider))
        	    			nativeOnSharingPostSuccess("Twitter");
        	    		else if("facebook".equals(provider))
        	    			nativeOnSharingPostSuccess("Facebook");
        	    	}
        		});
            }
            else
            {
            	// A failed post only shows a toast and logs; native code is not told. The same
            	// applies to onError below.
            	showToast("Message not posted on " + provider);
            	Log.d("YEAH", "Post status on "+provider+" failed!");
            }
            
        }

        @Override
        public void onError(SocialAuthError e) 
        {
        	Log.d("YEAH", "Post status error: " + e.getLocalizedMessage());
        }
    }
	
	/**
	 * Safe to call from any thread, because the toast is created on the activity's UI thread.
	 */
	public void showToast(final String content)
	{
		INSTANCE.mCurrentActivity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() {
				Toast.makeText(mCurrentActivity, content, Toast.LENGTH_LONG).show();
			}
		});
	}
}
