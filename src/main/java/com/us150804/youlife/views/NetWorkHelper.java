/*
 * Runs one HTTP job per instance on its own thread: a form-encoded POST, a multipart file upload
 * or a file download, chosen by which constructor sets flag. run() dispatches on flag, and the job
 * fills a Message with what 1 and the response text, or what 2 and an error text, then sends it to
 * NetWorkHandler from a finally block. The handler is built on the constructing thread, so
 * NetCallBack methods run there and not on the worker thread. Most constructors start the thread
 * themselves; the upload constructor without a callback leaves setNetWorkCallBack and start() to
 * the caller.
 */
package com.us150804.youlife.views;

import android.os.Handler;
import android.os.Message;

import com.us150804.youlife.entity.UpFormFiles;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class NetWorkHelper extends Thread{

	private ArrayList<NameValuePair> params;
	private String url;
	private Header[] headers;
	private NetCallBack netCallBack ;
	private NetWorkHandler netWorkHandler;
	private int flag;//0标识网络请求，1标识文件上传，2标识文件下载
	private Map<String,String> paramMap;//文件上传参数map
	private ArrayList<UpFormFiles> files;//文件上传的文件对象
	
	private String fileName;//文件下载目标文件名
	
	/**
	 * Starts the worker at once, after all fields and the handler are set; params becomes the
	 * UTF-8 form body of a POST.
	 */
	public NetWorkHelper(String url,ArrayList<NameValuePair> params,NetCallBack callBack) {
		this.url = url;
		this.params = params;
		this.netCallBack = callBack;
		// The handler is bound to the Looper of the thread running this constructor, so
		// construction must happen on a thread that has one, such as the main thread.
		netWorkHandler = new NetWorkHandler(this);
		flag = 0;
		start();
	}
	
	public NetWorkHelper(String url,Map<String,String> params,ArrayList<UpFormFiles> files,NetCallBack callBack){
		this.url = url;
		this.paramMap = params;
		this.files = files;
		flag = 1;
		this.netCallBack = callBack;
		netWorkHandler = new NetWorkHandler(this);
		start();
	}
	
	/**
	 * Neither starts the thread nor sets netCallBack; the caller sets the callback with
	 * setNetWorkCallBack and then calls start(). If no callback is set, the handler drops the
	 * result.
	 */
	public NetWorkHelper(String url,Map<String,String> params,ArrayList<UpFormFiles> files){
		this.url = url;
		this.paramMap = params;
		this.files = files;
		flag = 1;
		netWorkHandler = new NetWorkHandler(this);
	}
	
	/**
	 * Downloads url into the file at targetFile; if a file already exists there, the job fails
	 * without sending any request.
	 */
	public NetWorkHelper(String url,String targetFile,NetCallBack callBack){
		this.url = url;
		fileName = targetFile;
		this.netCallBack = callBack;
		netWorkHandler = new NetWorkHandler(this);
		flag = 2;
		start();
	}
	
	/**
	 * The handler reads this field when the result arrives, so it must be set before then; with
	 * the non-starting constructor, call it before start().
	 */
	public void setNetWorkCallBack(NetCallBack callBack){
		this.netCallBack = callBack;
	}
	
	@Override
	public void run() {
		// Any other flag value runs no job and sends no message, so no callback fires.
		if (flag==0) {
			connetionNetWork();			
		}else if (flag==1) {
			UpFiles();
		}else if (flag==2) {
			downFile();
		}
		super.run();
	}
	
	private void connetionNetWork(){
		HttpPost post = new HttpPost(url);
		Message message = netWorkHandler.obtainMessage();
		HttpClient client = new DefaultHttpClient();
		HttpEntity entity;
		HttpResponse response;
		try {
			UrlEncodedFormEntity urlEncodedFormEntity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			post.setEntity(urlEncodedFormEntity);
			// Both the connect timeout and the read timeout are 36000 ms.
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 36000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 36000);
			response = client.execute(post);
			// Only status 200 counts as success. Headers are captured only here, so upload and
			// download successes pass null headers to the callback. A 200 response with no entity
			// leaves obj null, which the handler turns into an empty string.
			if (response.getStatusLine().getStatusCode()==200) {
				entity = response.getEntity();
				headers = response.getAllHeaders();
				message.what = 1;
				if (entity!=null) {
					message.obj = EntityUtils.toString(entity);
				}
			}else {
				message.what = 2;
				message.obj = "请求服务器出错了!";
			}
			
		} catch (UnsupportedEncodingException e) {
			message.what = 2;
			message.obj = "数据编码出错!";
			e.printStackTrace();
		}catch (ClientProtocolException e) {
			message.what = 2;
			message.obj = "请求数据出错!";
			e.printStackTrace();
		} catch (IOException e) {
			message.what = 2;
			message.obj = "数据中断,请重试!";
			e.printStackTrace();
		}catch (Exception e) {
        	message.what = 2;
        	message.obj = "请求出错了!";
		} finally{
			// Runs on every path, so the client's connections are released and exactly one message
			// is sent.
			client.getConnectionManager().shutdown();
			netWorkHandler.sendMessage(message);
		}
	}
	
	private void UpFiles(){

    	HttpURLConnection conn = null;
    	DataOutputStream dos = null;
    	BufferedReader breader = null;
    	FileInputStream fis = null;
    	Message msg = netWorkHandler.obtainMessage();
    	try {
    		// A random UUID serves as the multipart boundary so that it does not collide with part
    		// content.
    		final String boundary = UUID.randomUUID().toString();
    		URL recoveryRequestURL = new URL(url);
    		conn = (HttpURLConnection) recoveryRequestURL.openConnection();
    		conn.setReadTimeout(20*1000);
    		conn.setConnectTimeout(60*1000);
    		conn.setDoInput(true);
    		conn.setDoOutput(true);
    		// Chunked streaming sends the body in 1 MB chunks instead of buffering the whole
    		// upload in memory to compute Content-Length.
    		conn.setChunkedStreamingMode(1024*1024);
    		System.setProperty("http.keepAlive", "false");
    		conn.setRequestMethod("POST");
    		conn.setRequestProperty("connection", "keep-alive");
    		conn.setRequestProperty("Charsert", "UTF-8");
    		conn.setRequestProperty("Content-Type", "multipart/form-data;boundary="+boundary);
    		dos = new DataOutputStream(conn.getOutputStream());
    		StringBuilder params = new StringBuilder();
    		// Each text field becomes one part: the boundary line, its headers, a blank line, the
    		// value and a CRLF. paramMap must be non-null here.
    		for (Entry<String,String> entry : paramMap.entrySet()) {
				params.append("--");
				params.append(boundary);
				params.append("\r\n");
				params.append("Content-Disposition: form-data; name=\""+entry.getKey()+"\"\r\n");
				params.append("Content-Type: text/plain; charset="+"UTF-8"+"\r\n");
				params.append("Content-Transfer-Encoding: 8bit"+"\r\n");
				params.append("\r\n");
				params.append(entry.getValue());
				params.append("\r\n");
			}
    		dos.write(params.toString().getBytes());
    		if (this.files != null && this.files.size()> 0) {
    			for (UpFormFiles formFile : files) {
    				StringBuilder formBuilder = new StringBuilder();
    				formBuilder.append("--");
    				formBuilder.append(boundary);
    				formBuilder.append("\r\n");
    				formBuilder.append("Content-Disposition: form-data; name=\""+formFile.parameterName+"\"; filename=\""+formFile.filename + "\"\r\n");
    				formBuilder.append("Content-Type: multipart/form-data; charset="+"UTF-8"+"\r\n");
    				formBuilder.append("\r\n");
    				dos.write(formBuilder.toString().getBytes());
    				// fis is reassigned for each file and closed after that file's bytes are
    				// copied; the finally block closes it again only if a copy failed midway.
    				fis = new FileInputStream(formFile.file);
    				byte[] buffer = new byte[1024];
    				int len = 0;
    				while ((len = fis.read(buffer))!=-1) {
						dos.write(buffer, 0, len);
					}
    				dos.write("\r\n".getBytes());
    				fis.close();
				}
			}else {
				// With no files, a single part named fileMap is sent with an empty filename and an
				// empty body, so the form still carries a file field.
				StringBuilder fileBuilder = new StringBuilder();
				fileBuilder.append("--");
				fileBuilder.append(boundary);
				fileBuilder.append("\r\n");
				fileBuilder.append("Content-Disposition: form-data; name=\"fileMap\"; filename=\"\"");
				fileBuilder.append("\r\n");
				fileBuilder.append("Content-Type: multipart/form-data; charset="+"UTF-8"+"\r\n");
				fileBuilder.append("\r\n");
				fileBuilder.append("\r\n");
				dos.write(fileBuilder.toString().getBytes());
			}
    		// The boundary with a trailing double dash ends the multipart body and must come after
    		// every part.
    		dos.write(("--"+boundary+"--\r\n").getBytes());
    		dos.flush();
    		int code = conn.getResponseCode();
    		String result = "";
    		String line;
    		if (code == 200) {
    			breader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
    			// readLine strips line terminators and the lines are joined directly, so a
    			// multi-line response arrives with its line breaks removed.
    			while ((line = breader.readLine()) != null) {
    				result = result+line;
    			}
    			msg.what = 1;
    			msg.obj = result;
    		}else {
    			msg.what = 2;
    			msg.obj = "发送失败!";
    		}
		} catch (UnknownHostException e) {
			msg.what = 2;
			msg.obj = "服务器无响应!";
			e.printStackTrace();
		}catch (MalformedURLException e) {
			msg.what = 2;
			msg.obj = "请求地址格式错误!";
			e.printStackTrace();
		}catch (ConnectTimeoutException e) {
			msg.what = 2;
			msg.obj = "连接超时了!";
			e.printStackTrace();
		}catch (SocketException e) {
			msg.what = 2;
			msg.obj = "网络中断,请重新上传!";
			e.printStackTrace();
        }catch (EOFException e) {
        	msg.what = 2;
        	msg.obj = "返回数据异常结束!";
			e.printStackTrace();
		}catch (IOException e) {
			msg.what = 2;
			msg.obj = "数据出错了!";
			e.printStackTrace();
		}finally{
			try {
				// The message is sent before the streams are closed, so the callback may run while
				// cleanup is still in progress on this thread.
				netWorkHandler.sendMessage(msg);
				if (fis != null) {
					fis.close();
				}
				if (dos != null) {
					dos.close();
				}
				if (breader != null) {
					breader.close();
				}
				if (conn!= null) {
					conn.disconnect();
				}
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
    }
	
	private void downFile(){
		Message msg = netWorkHandler.obtainMessage();
		File file = new File(fileName);
		HttpClient client = null;
		FileOutputStream fos = null;
		try {
			// The existence check prevents overwriting a file, but it also means a failed earlier
			// download must have deleted its partial file before a retry can work.
			if (!file.exists()) {
				client = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				// Only a 200 response body is saved as the file.
				HttpResponse response = client.execute(get);
				InputStream is = response.getStatusLine().getStatusCode() == 200 ? response.getEntity().getContent() : null;
				if (is != null) {
					fos = new FileOutputStream(file);
					byte[] buffer = new byte[1024];
					int len = 0;
					while ((len=is.read(buffer))!=-1) {
						fos.write(buffer, 0, len);
					}
					fos.flush();
					fos.close();
					msg.what = 1;
					msg.obj = "下载成功";
				}else {
					// A non-200 status leaves is null; the response body is never written to the
					// file.
					msg.what = 2;
					msg.obj = "文件下载错,请重试!";
					if (file.exists()) {
						file.delete();
					}
				}
			}else {
				msg.what = 2;
				msg.obj = "文件存在,请匆重复下载!";
			}
		} catch (IllegalStateException e) {
			msg.what = 2;
			msg.obj = "文件下载错,请重试!";
		}catch (Exception e) {
			e.printStackTrace();
			msg.what = 2;
			msg.obj = "文件下载错,请重试!";
			if (file.exists()) {
				file.delete();
			}
		}finally{
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
			// Sent after fos is closed and the client is shut down, so the file is complete when a
			// success callback runs.
			netWorkHandler.sendMessage(msg);
		}
	}
	
	/**
	 * Static nested class so it holds no implicit outer reference; it keeps the helper explicitly
	 * to read netCallBack and headers when a message arrives.
	 */
	private static class NetWorkHandler extends Handler{

		private final NetWorkHelper netWorkHelper;
		
		public NetWorkHandler(NetWorkHelper netWork) {
			netWorkHelper = netWork;
		}
		
		@Override
		public void handleMessage(Message msg) {
			if (netWorkHelper==null ) {
				return;
			}
			
			if (netWorkHelper.netCallBack == null) {
				return ;
			}
			
			// what 1 is success and 2 is failure; any other code is also reported as a failure. A
			// null obj becomes an empty string in both callbacks.
			switch (msg.what) {
			case 1:
				netWorkHelper.netCallBack.onResponseSucceed(netWorkHelper.headers,msg.obj == null ? "" : msg.obj.toString());
				break;
			case 2:
				netWorkHelper.netCallBack.onResponseFailed(msg.obj == null ? "" : msg.obj.toString());
				break;

			default:
				netWorkHelper.netCallBack.onResponseFailed(msg.obj == null ? "" : msg.obj.toString());
				break;
			}
			super.handleMessage(msg);
		}
	}
	
	public interface NetCallBack{
		
		public void onResponseSucceed(Header[] headers,String responseMsg);
		public void onResponseFailed(String errMsg);
		
	}
	
	/**
	 * Maps server result codes to display text. Code 0 and any unlisted code return the success
	 * text: for example, errorMsg(-10) returns the no-data text, while errorMsg(5) returns the
	 * same text as errorMsg(0).
	 */
	public static String errorMsg(int code){
		String errorMsg = "成功";
		switch (code) {
		case 0:
			errorMsg = "成功";
			break;
		case -1:
			errorMsg = "网络通讯错误";
			break;
		case -2:
			errorMsg = "业务操作失败";
			break;
        case -3:
        	errorMsg = "对方未登录,发送失败!";
			break;
		case -4:
			errorMsg = "网络参数错误";
			break;
		case -5:
			errorMsg = "用户名或密码错误";
			break;
		case -6:
			errorMsg = "无权使用";
			break;
		case -7:
			errorMsg = "无权操作";
			break;
		case -10:
			errorMsg = "无数据";
			break;
		default:
			break;
		}
		return errorMsg;
	}
}
