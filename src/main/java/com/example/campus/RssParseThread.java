/*
 * Downloads RssActivity's feed on a background thread, parses it with SAX through
 * rssActivity.rssLoader and stores the items in rssItems. The outcome is posted to loadHandler, 1
 * when items were found and -1 for an empty feed or any exception, so the UI update runs on the
 * handler's thread.
 */
package com.example.campus;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

final class RssParseThread extends Thread {
	final RssActivity rssActivity;
	RssParseThread(RssActivity rssActivity){
		this.rssActivity=rssActivity;
	}
	@Override
	public final void run() {
		super.run();
		try {
			//实例化url
			URL url = new URL(rssActivity.feedUrl);
			//打开连接
			URLConnection conn = url.openConnection();
			//连接网络
			conn.connect();
			//获取输入流
			InputStream is = conn.getInputStream();
			//获得工厂类（用于生成XMLReader的对象）
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			
			//对xml文档的解析与处理（工具）
			SAXParser parser = factory.newSAXParser();
			//获取reader（用于对xml的解析）
			XMLReader reader = parser.getXMLReader();
			// rssLoader receives the SAX callbacks and collects the items that getItems returns
			// afterwards.
			reader.setContentHandler(rssActivity.rssLoader); //设置内容处理器
			
			//设置字符编码
			InputStreamReader isr = new InputStreamReader(is, Charset.forName("gbk"));
			//获取到数据源
			InputSource source = new InputSource(isr);
			//对xml的解析、处理。会产生和ContentHandler相关的回调，调用相关函数。
			reader.parse(source);
			//获取解析出的条目
			rssActivity.rssItems = rssActivity.rssLoader.getItems();
			// An empty list is reported like a failure, so the user sees the network-error toast.
			if (rssActivity.rssItems.size() == 0) {
				rssActivity.loadHandler.sendEmptyMessage(-1);
			} else
				rssActivity.loadHandler.sendEmptyMessage(1);
		} catch (Exception ex) {
			// Also sent when parsing fails partway; rssItems is assigned only after a full parse,
			// so it keeps its earlier value.
			rssActivity.loadHandler.sendEmptyMessage(-1);
			ex.printStackTrace();
		}
	}
}
