/* Stand-in for the campus websites, the academic server and the update server: a plain stand-in, written from the
 * app's loaders, that lets the app's code run; not the real sites. A SOCKS5 server on loopback (no auth, CONNECT only)
 * answers HTTP/1.1 itself, by host (the Host header, else the SOCKS destination) and path+query, from the content a
 * test seeds. Point the JVM at it with
 * -DsocksProxyHost=127.0.0.1 -DsocksProxyPort=<port>. Unknown host or path: 404. Lists show 10 items a page
 * (PAGE); a page past the seeded items is an empty list. Pages are UTF-8, the feeds and the academic server GBK.
 *   int start(int port)      starts once (0: any port), daemon threads; returns the port
 *   void reset()             forgets all seeded content, sessions and failures
 *   void loadSample(Path)    seeds from a UTF-8 file, one call a line: method|field|field... ("\n" is a line break)
 *   void fail(String url)    that URL answers 500
 *   banner(title, link, image)                   home page www.dlmu.edu.cn/ (div#bigpic a > img)
 *   news(category, title, date, link)            202.118.83.98/dlmu2/html/<category>/ and <category>/N.html
 *   page(url, title, text)                       an article at url: news, feed, banner, job (.cov), department,
 *                                                notice and poster (p, .pbox) and leader pages (third tbody);
 *                                                JobContentLoadTask reads a job's link at http://jobs.campus.example/<link>
 *   introduction(text), phone(title, content)    www.dlmu.edu.cn/html/hdgk/xxjj/, my.dlmu.edu.cn/student/lxbm.h
 *   feed(rssid, title, link, pubDate, description)   news.campus.example:8081/app/index.php?m=content&c=rss&rssid=N
 *   job(newsid, title, description, link)        jobs.campus.example/newslist.php?newsid=N&page=N (dl dt a, dd)
 *   notice(title, date, link), poster(...)       my.dlmu.edu.cn/student/oaxstz.h, oahbzl.h ?pageNo=N (.dotted_line)
 *   department(guide, name)                      my.dlmu.edu.cn/student/<guide>.h (gzzd, bslc, swwd; li.li_line_gl)
 *   departmentArticle(guide, department, title, info, link)   <guide>.h?bm=<name, URL-encoded twice> (all on one page)
 *   leader(name, title, job, photo, link)        www.dlmu.edu.cn/html/hdgk/xrld/ (table[cellspacing=3])
 *   joke(title, text)                            xiaohua.zol.com.cn/xiaoyuan/ and N.html
 *   version(name)                                updates.campus.example:8081/msoft/apk/version.txt
 *   student(zjh, mm, name, ten more fields)      203.0.113.10: loginAction.do, xjInfoAction.do?oper=xjxx
 *   score(zjh, term, course, credit, score, gradePoint)   xsqbcjAction.do?actionType=-1
 *   exam(zjh, type, course, time, place, seat)   ksApCxAction.do?oper=getKsapXx&temp=1 (place: up to three words)
 *   timetableRow(zjh, section, monday..sunday)   xskbAction.do?actionType=1 (padded to five sections)
 * Any path ending .jpg/.jpeg/.png/.gif, and any seeded image URL, is a 4x4 solid PNG. The academic pages answer a
 * live session only (the JSESSIONID cookie a login set); any other request gets the login page. */
package campusweb;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class CampusWeb {
	public static final int PAGE = 10;
	static final Charset UTF8 = StandardCharsets.UTF_8, GBK = Charset.forName("GBK"), LATIN = StandardCharsets.ISO_8859_1;
	// page titles the app compares (strings.xml xuefenzonghejiaowu, xueshengchengjibiao, kaoshianpaixinxichaxun,
	// benxueqikebiao), the login page's title and message, the student record's title
	static final String HOME = "\u5b66\u5206\u7efc\u5408\u6559\u52a1", SCORES = "\u5b66\u751f\u6210\u7ee9\u8868", EXAMS = "\u8003\u8bd5\u5b89\u6392\u4fe1\u606f\u67e5\u8be2", TIMETABLE = "\u672c\u5b66\u671f\u8bfe\u8868",
			LOGIN = "\u767b\u5f55", WRONG = "\u5bc6\u7801\u4e0d\u6b63\u786e", RECORD = "\u5b66\u7c4d\u4fe1\u606f", SEAT = "\u5ea7\u4f4d\u53f7";
	// the guides' titles (gzzd, bslc, swwd) and the record's twelve labels, in the app's view order
	static final Map<String, String> GUIDES = Map.of("gzzd", "\u89c4\u7ae0\u5236\u5ea6", "bslc", "\u529e\u4e8b\u6d41\u7a0b", "swwd", "\u4e8b\u52a1\u95ee\u7b54");
	static final String[] FIELDS = {"\u5b66\u53f7", "\u59d3\u540d", "\u6027\u522b", "\u6c11\u65cf", "\u51fa\u751f\u65e5\u671f", "\u653f\u6cbb\u9762\u8c8c", "\u7cfb\u6240", "\u4e13\u4e1a", "\u73ed\u7ea7", "\u5e74\u7ea7", "\u5165\u5b66\u65e5\u671f", "\u5b66\u7c4d\u72b6\u6001"};
	// StudentInfo reads label k of these .fieldName cells with value cell k-1 of td[width=275], except labels 0 and 1
	static final int[] LABELS = {0, 1, 7, 26, 27, 29, 30, 38, 43, 8, 13, 15};
	static final Map<String, List<String[]>> lists = new HashMap<>();
	static final Map<String, String[]> pages = new HashMap<>();
	static final Map<String, String> sessions = new HashMap<>();
	static final Set<String> failing = new HashSet<>(), images = new HashSet<>();
	static final byte[] PNG = png();
	static ServerSocket server;

	record Resp(int code, String type, byte[] body, String cookie) {
	}

	public static synchronized int start(int port) {
		if (server == null) {
			try {
				server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			daemon(CampusWeb::accept);
		}
		return server.getLocalPort();
	}

	public static synchronized void reset() {
		lists.clear();
		pages.clear();
		sessions.clear();
		failing.clear();
		images.clear();
	}

	public static void loadSample(Path file) throws IOException {
		for (String line : Files.readAllLines(file, UTF8)) {
			if (!line.isBlank() && !line.startsWith("#")) {
				String[] f = line.split("\\|", -1);
				call(f[0].trim(), Arrays.copyOfRange(f, 1, f.length));
			}
		}
	}

	public static synchronized void fail(String url) {
		failing.add(key(url));
	}

	public static void banner(String title, String link, String image) {
		add("banner", title, link, image);
		image(image);
	}

	public static void news(String category, String title, String date, String link) {
		add("news/" + category, title, date, link);
	}

	public static synchronized void page(String url, String title, String text) {
		pages.put(key(url), new String[] {title, text});
	}

	public static void introduction(String text) {
		page("http://www.dlmu.edu.cn/html/hdgk/xxjj/", "", text);
	}

	public static void phone(String title, String content) {
		page("http://my.dlmu.edu.cn/student/lxbm.h", title, content);
	}

	public static void feed(int rssid, String title, String link, String pubDate, String description) {
		add("feed/" + rssid, title, link, pubDate, description);
	}

	public static void job(int newsid, String title, String description, String link) {
		add("job/" + newsid, title, description, link);
	}

	public static void notice(String title, String date, String link) {
		add("notice", title, date, link);
	}

	public static void poster(String title, String date, String link) {
		add("poster", title, date, link);
	}

	public static void department(String guide, String name) {
		add("guide/" + guide, name, "/student/" + guide + ".h?bm=" + URLEncoder.encode(URLEncoder.encode(name, UTF8), UTF8));
	}

	public static void departmentArticle(String guide, String department, String title, String info, String link) {
		add("department/" + guide + "/" + department, title, info, link);
	}

	public static void leader(String name, String title, String job, String photo, String link) {
		add("leader", name, title, job, photo, link);
		image(photo);
	}

	public static void joke(String title, String text) {
		add("joke", title, text);
	}

	public static synchronized void version(String name) {
		lists.put("version", new ArrayList<>(List.<String[]>of(new String[] {name})));
	}

	public static synchronized void student(String zjh, String mm, String name, String... record) {
		String[] row = new String[12];
		row[0] = mm;
		row[1] = name;
		System.arraycopy(record, 0, row, 2, Math.min(10, record.length));
		lists.put("student/" + zjh, new ArrayList<>(List.<String[]>of(row)));
	}

	public static void score(String zjh, String term, String course, String credit, String score, String gradePoint) {
		add("score/" + zjh, term, course, credit, score, gradePoint);
	}

	public static void exam(String zjh, String type, String course, String time, String place, String seat) {
		String[] p = Arrays.copyOf(place.trim().split("\\s+", 3), 3);
		add("exam/" + zjh, type, p[0], p[1], p[2], course, time, seat);
	}

	public static void timetableRow(String zjh, String section, String... days) {
		String[] row = new String[8];
		row[0] = section;
		System.arraycopy(days, 0, row, 1, Math.min(7, days.length));
		add("timetable/" + zjh, row);
	}

	static synchronized void add(String list, String... row) {
		lists.computeIfAbsent(list, k -> new ArrayList<>()).add(row);
	}

	static synchronized void image(String url) {
		if (url != null && url.startsWith("http")) {
			images.add(key(url));
		}
	}

	static List<String[]> get(String list) {
		return lists.getOrDefault(list, List.of());
	}

	static List<String[]> slice(String list, String page) {
		List<String[]> l = get(list);
		int from = Math.min(l.size(), (page == null || !page.matches("\\d+") ? 0 : Math.max(0, Integer.parseInt(page) - 1)) * PAGE);
		return l.subList(from, Math.min(l.size(), from + PAGE));
	}

	static void call(String name, String[] a) {
		for (Method m : CampusWeb.class.getMethods()) {
			Class<?>[] t = m.getParameterTypes();
			if (m.getName().equals(name) && (m.isVarArgs() ? a.length >= t.length - 1 : a.length == t.length)) {
				Object[] v = new Object[t.length];
				for (int i = 0; i < t.length; i++) {
					String s = i < a.length ? a[i].replace("\\n", "\n") : "";
					v[i] = m.isVarArgs() && i == t.length - 1 ? Arrays.stream(Arrays.copyOfRange(a, i, a.length)).map(x -> x.replace("\\n", "\n")).toArray(String[]::new)
							: t[i] == int.class ? (Object) Integer.valueOf(s.trim()) : s;
				}
				try {
					m.invoke(null, v);
				} catch (ReflectiveOperationException e) {
					throw new IllegalArgumentException(name, e);
				}
				return;
			}
		}
		throw new IllegalArgumentException("no seeding method " + name + " with " + a.length + " fields");
	}

	// host (lower case, without :80) + path and query, percent-decoded once
	static String key(String url) {
		String s = url.replaceFirst("^(?i)https?://", "");
		int i = 0;
		while (i < s.length() && "/?#".indexOf(s.charAt(i)) < 0) {
			i++;
		}
		String rest = s.substring(i).replaceFirst("#.*", "");
		return s.substring(0, i).toLowerCase().replaceFirst(":80$", "") + (rest.startsWith("/") ? "" : "/") + decode(rest);
	}

	static String decode(String s) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == '%' && i + 2 < s.length() && s.substring(i + 1, i + 3).matches("[0-9A-Fa-f]{2}")) {
				b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
				i += 2;
			} else {
				int n = Character.charCount(s.codePointAt(i));
				b.writeBytes(s.substring(i, i + n).getBytes(UTF8));
				i += n - 1;
			}
		}
		return b.toString(UTF8);
	}

	static String param(String query, String name) {
		for (String p : query.split("[&?]")) {
			if (p.startsWith(name + "=")) {
				return p.substring(name.length() + 1);
			}
		}
		return null;
	}

	static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static String paras(String text) {
		StringBuilder b = new StringBuilder();
		for (String line : text.split("\n")) {
			b.append("<p>").append(esc(line)).append("</p>");
		}
		return b.toString();
	}

	// each row through a template whose {i} is the row's field i, escaped
	static String rows(List<String[]> list, String template) {
		StringBuilder b = new StringBuilder();
		for (String[] r : list) {
			b.append(Pattern.compile("\\{(\\d)\\}").matcher(template)
					.replaceAll(m -> Matcher.quoteReplacement(esc(r[Integer.parseInt(m.group(1))]))));
		}
		return b.toString();
	}

	static String doc(String title, String body) {
		return "<html><head><title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
	}

	static Resp html(String html, Charset cs) {
		return new Resp(200, "text/html; charset=" + cs.name(), html.getBytes(cs), null);
	}

	// One article page for every reader: tr 90 (news), the second .content (feeds), .show_news_content (banners),
	// .page_content (introduction), .cov (jobs), p and .pbox (details, phone), the third tbody (leaders).
	static String article(String[] p) {
		return doc(p[0], "<div class=\"ctitle ctitle1\">" + esc(p[0]) + "</div><table><tbody><tr><td class=\"content\">" + esc(p[0])
				+ "</td></tr></tbody></table><table><tbody>" + "<tr><td></td></tr>".repeat(89) + "</tbody></table><table><tbody><tr>"
				+ "<td class=\"content show_news_content page_content cov pbox\">" + paras(p[1]) + "</td></tr></tbody></table>");
	}

	static synchronized Resp answer(String where, String target, Map<String, String> head, byte[] body) {
		String k = key(target.startsWith("/") ? where + target : target), path = k.substring(k.indexOf('/')), query = "";
		String host = k.substring(0, k.indexOf('/'));
		if (path.contains("?")) {
			query = path.substring(path.indexOf('?') + 1);
			path = path.substring(0, path.indexOf('?'));
		}
		if (failing.contains(k)) {
			return new Resp(500, "text/plain", "failed".getBytes(LATIN), null);
		}
		if (pages.containsKey(k)) {
			return html(article(pages.get(k)), UTF8);
		}
		if (images.contains(k) || path.toLowerCase().matches(".*\\.(jpe?g|png|gif)")) {
			return new Resp(200, "image/png", PNG, null);
		}
		Matcher m;
		switch (host) {
		case "www.dlmu.edu.cn":
			if (path.equals("/")) {
				return html(doc("", "<div id=\"bigpic\">" + rows(get("banner"), "<a href=\"{1}\"><img src=\"{2}\" title=\"{0}\"></a>") + "</div>"), UTF8);
			} else if (path.equals("/html/hdgk/xrld/")) {
				return html(doc("", rows(get("leader"), "<table cellspacing=\"3\"><tr><td><a href=\"{4}\"><img src=\"{3}\"></a></td><td>{0}</td>"
						+ "<td>{1}</td></tr><tr><td></td></tr><tr><td></td></tr><tr><td>{2}</td></tr></table>")), UTF8);
			}
			break;
		case "202.118.83.98":
			if ((m = Pattern.compile("/dlmu2/html/(\\w+)/(?:(\\d+)\\.html)?").matcher(path)).matches()) {
				return html(doc("", "<table><tr><td bgcolor=\"#FFFFFF\"><table><tr><td align=\"center\">Title</td><td align=\"center\">Date</td></tr>"
						+ rows(slice("news/" + m.group(1), m.group(2)), "<tr><td class=\"main_news_list\"><a href=\"{2}\">{0}</a></td><td align=\"center\">{1}</td></tr>")
						+ "</table></td></tr></table>"), UTF8);
			}
			break;
		case "news.campus.example:8081":
			if (path.equals("/app/index.php") && "rss".equals(param(query, "c")) && param(query, "rssid") != null) {
				// Escaped text, as feeds carry it: the parser may report an entity's text as an event of its own
				StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"gbk\"?><rss version=\"2.0\"><channel><title>rss</title>"
						+ "<link>http://news.campus.example:8081/</link><description></description>");
				for (String[] r : get("feed/" + param(query, "rssid"))) {
					xml.append("<item><title>").append(esc(r[0])).append("</title><link>").append(esc(r[1])).append("</link><description>")
							.append(esc(r[3])).append("</description><pubDate>").append(esc(r[2])).append("</pubDate></item>");
				}
				return new Resp(200, "text/xml; charset=GBK", (xml + "</channel></rss>").getBytes(GBK), null);
			}
			break;
		case "my.dlmu.edu.cn":
			String dotted = "<div class=\"dotted_line\"><a href=\"{2}\">{0}</a><span>{1}</span></div>";
			if ((m = Pattern.compile("/student/(gzzd|bslc|swwd)\\.h").matcher(path)).matches()) {
				String bm = param(query, "bm");
				return html(doc("", bm == null ? "<table><tr><td></td><td>" + GUIDES.get(m.group(1)) + "</td></tr></table><ul>"
						+ rows(get("guide/" + m.group(1)), "<li class=\"li_line_gl\"><a href=\"{1}\">{0}</a></li>") + "</ul>"
						: rows(get("department/" + m.group(1) + "/" + decode(bm)), dotted)), UTF8);
			} else if (path.equals("/student/oaxstz.h") || path.equals("/student/oahbzl.h")) {
				return html(doc("", rows(slice(path.contains("oaxstz") ? "notice" : "poster", param(query, "pageNo")), dotted)), UTF8);
			}
			break;
		case "xiaohua.zol.com.cn":
			if ((m = Pattern.compile("/xiaoyuan/(?:(\\d+)\\.html)?").matcher(path)).matches()) {
				return html(doc("", rows(slice("joke", m.group(1)), "<div class=\"article-title\"><a href=\"#\">{0}</a></div><div class=\"summary-text\">{1}</div>")), UTF8);
			}
			break;
		case "jobs.campus.example":
			if (path.equals("/newslist.php") && param(query, "newsid") != null) {
				return html(doc("", rows(slice("job/" + param(query, "newsid"), param(query, "page")), "<dl><dt><a href=\"{2}\">{0}</a></dt><dd>{1}</dd></dl>")), UTF8);
			}
			break;
		case "updates.campus.example:8081":
			if (path.equals("/msoft/apk/version.txt") && !get("version").isEmpty()) {
				return new Resp(200, "text/plain; charset=UTF-8", (get("version").get(0)[0] + "\n").getBytes(UTF8), null);
			}
			break;
		case "203.0.113.10":
			return academic(path, query, head, body);
		default:
		}
		return new Resp(404, "text/plain", "not found".getBytes(LATIN), null);
	}

	static Resp academic(String path, String query, Map<String, String> head, byte[] body) {
		String login = doc(LOGIN, "<form action=\"/loginAction.do\" method=\"post\"><input name=\"zjh\"><input name=\"mm\" type=\"password\"></form>");
		if (path.equals("/loginAction.do")) {
			String form = new String(body, LATIN), zjh = param(form, "zjh"), mm = param(form, "mm");
			zjh = zjh == null ? "" : URLDecoder.decode(zjh, UTF8);
			List<String[]> st = get("student/" + zjh);
			if (st.isEmpty() || mm == null || !st.get(0)[0].equals(URLDecoder.decode(mm, UTF8))) {
				return html(login.replace("<form", "<p>" + WRONG + "</p><form"), GBK);
			}
			String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
			sessions.put(id, zjh);
			return new Resp(200, "text/html; charset=GBK", doc(HOME, "<p>" + esc(st.get(0)[1]) + "</p>").getBytes(GBK), "JSESSIONID=" + id + "; Path=/");
		}
		String zjh = null;
		for (String c : head.getOrDefault("cookie", "").split(";")) {
			if (c.trim().startsWith("JSESSIONID=")) {
				zjh = sessions.get(c.trim().substring(11));
			}
		}
		String page;
		if (path.equals("/xjInfoAction.do") && "xjxx".equals(param(query, "oper"))) {
			page = zjh == null ? login : record(zjh);
		} else if (path.equals("/xsqbcjAction.do") && "-1".equals(param(query, "actionType"))) {
			String td = "<td align=\"center\">";
			page = zjh == null ? login : doc(SCORES, "<table>" + rows(get("score/" + zjh), "<tr class=\"odd\">" + td + "{0}</td>" + td + "</td>" + td + "{1}</td>" + td
					+ "{2}</td>" + td + "</td>" + td + "</td>" + td + "</td>" + td + "{3}</td>" + td + "{4}</td></tr>") + "</table>");
		} else if (path.equals("/ksApCxAction.do") && "getKsapXx".equals(param(query, "oper"))) {
			page = zjh == null ? login : doc(EXAMS, "<table><tr>" + "<th class=\"sortable\"></th>".repeat(6) + "<th class=\"sortable\">" + SEAT + "</th></tr>"
					+ rows(get("exam/" + zjh), "<tr class=\"odd\">" + "<td align=\"center\">{0}</td><td align=\"center\">{1}</td><td align=\"center\">{2}</td>"
							+ "<td align=\"center\">{3}</td><td align=\"center\">{4}</td><td align=\"center\">{5}</td><td align=\"center\">{6}</td></tr>") + "</table>");
		} else if (path.equals("/xskbAction.do") && "1".equals(param(query, "actionType"))) {
			page = zjh == null ? login : timetable(zjh);
		} else {
			return new Resp(404, "text/plain", "not found".getBytes(LATIN), null);
		}
		return html(page, GBK);
	}

	static String record(String zjh) {
		String[] st = get("student/" + zjh).get(0), label = new String[44], value = new String[44];
		for (int i = 0; i < 12; i++) {
			label[LABELS[i]] = FIELDS[i];
			value[LABELS[i]] = i == 0 ? zjh : st[i];
		}
		StringBuilder b = new StringBuilder("<table>");
		for (int k = 0; k < 44; k++) {
			b.append("<tr><td class=\"fieldName\">").append(esc(label[k])).append("</td>")
					.append(k == 2 ? "<td width=\"150\"></td>" : "<td width=\"275\">" + esc(value[k]) + "</td>").append("</tr>");
		}
		return doc(RECORD, b + "</table>");
	}

	static String timetable(String zjh) {
		List<String[]> l = new ArrayList<>(get("timetable/" + zjh));
		while (l.size() < 5) {
			String[] row = new String[8];
			row[0] = "\u7b2c" + (l.size() + 1) + "\u5927\u8282";
			l.add(row);
		}
		return doc(TIMETABLE, "<table>" + rows(l, "<tr>" + "<td rowspan=\"2\">{0}</td><td rowspan=\"2\">{1}</td><td rowspan=\"2\">{2}</td>"
				+ "<td rowspan=\"2\">{3}</td><td rowspan=\"2\">{4}</td><td rowspan=\"2\">{5}</td><td rowspan=\"2\">{6}</td><td rowspan=\"2\">{7}</td></tr><tr></tr>") + "</table>");
	}

	static void daemon(Runnable r) {
		Thread t = new Thread(r, "campus-web");
		t.setDaemon(true);
		t.start();
	}

	static void accept() {
		try {
			while (true) {
				Socket s = server.accept();
				daemon(() -> serve(s));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// SOCKS5 (no auth, CONNECT, IPv4 or domain name), then one HTTP/1.1 request answered and the connection closed
	static void serve(Socket s) {
		try (s; DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream())); OutputStream out = s.getOutputStream()) {
			if (in.read() != 5) {
				return;
			}
			// The offered method list is read and dropped, and no-auth is always chosen. SOCKS5 as
			// specified answers 0xFF when the client offers no acceptable method.
			in.readFully(new byte[in.read()]);
			out.write(new byte[] {5, 0});
			byte[] req = new byte[4];
			in.readFully(req);
			int code = req[1] != 1 ? 7 : req[3] == 1 || req[3] == 3 ? 0 : 8;
			byte[] addr = new byte[code == 8 ? 0 : req[3] == 1 ? 4 : in.read()];
			in.readFully(addr);
			int port = in.readUnsignedShort();
			out.write(new byte[] {5, (byte) code, 0, 1, 0, 0, 0, 0, 0, 0});
			out.flush();
			if (code != 0) {
				return;
			}
			String dest = req[3] == 1 ? InetAddress.getByAddress(addr).getHostAddress() : new String(addr, LATIN);
			String[] line = readLine(in).split(" ");
			Map<String, String> head = new HashMap<>();
			for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
				// Header names are lower-cased and a repeated header keeps only its last value,
				// whereas HTTP combines repeated field values.
				if (h.indexOf(':') > 0) {
					head.put(h.substring(0, h.indexOf(':')).trim().toLowerCase(), h.substring(h.indexOf(':') + 1).trim());
				}
			}
			// Only Content-Length bodies are read. A chunked request body, which HTTP/1.1 servers
			// must accept, is taken as empty here and its bytes are left unread.
			byte[] body = new byte[Integer.parseInt(head.getOrDefault("content-length", "0"))];
			in.readFully(body);
			Resp r = answer(head.getOrDefault("host", dest + ":" + port), line[1], head, body);
			out.write(("HTTP/1.1 " + r.code + (r.code == 200 ? " OK" : r.code == 404 ? " Not Found" : " Internal Server Error") + "\r\nContent-Type: " + r.type
					+ "\r\nContent-Length: " + r.body.length + (r.cookie == null ? "" : "\r\nSet-Cookie: " + r.cookie) + "\r\nConnection: close\r\n\r\n").getBytes(LATIN));
			// Every method is answered alike, so a HEAD request also gets this body, which HTTP
			// forbids in a response to HEAD.
			out.write(r.body);
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int c = in.read(); c != '\n'; c = in.read()) {
			if (c < 0) {
				throw new IOException("connection closed");
			}
			b.write(c);
		}
		return b.toString(LATIN).replaceFirst("\r$", "");
	}

	static byte[] png() {
		BufferedImage img = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < 16; i++) {
			img.setRGB(i % 4, i / 4, 0x4A7FB5);
		}
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", b);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return b.toByteArray();
	}
}
