/*
 * A static client for an XML audio-store web service, with one fetch method per service endpoint.
 * Each method builds a GET URL from its arguments, opens the stream and parses it with a DOM
 * parser from newDocumentBuilderFactory, then copies child-element text into a result object from
 * the api package. Most methods first look for a code element; non-empty text there marks a server
 * error, which getErrorMessage turns into text before the method returns early. Network, parse and
 * parser-setup failures are caught and mostly recorded as id 10010000999 on the result, so callers
 * check the id field rather than catching exceptions. Program elements are mapped to BookDetail by
 * the shared helpers parsePrograms and parseProgram, and getElementText reads each leaf value.
 */
package com.zalratia.main.b;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import com.zalratia.main.api.BookCatalog;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.Catalog;
import com.zalratia.main.api.Chapter;
import com.zalratia.main.api.NamedToken;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.api.Pair;
import com.zalratia.main.api.Volume;

/**
 * All request methods are static and keep no state between calls, so they can be called in any
 * order; the lazily created instance is only handed out by getInstance and is not read by any
 * request method.
 */
public final class AudioStoreClient {

	
	/** 单例. */
	private static AudioStoreClient instance = null;

	/**
	 * Instantiates a new client.
	 */
	private AudioStoreClient() {
	}

	/**
	 * 创建不解析外部实体的解析器工厂.
	 * 
	 * @return the document builder factory
	 */
	private static DocumentBuilderFactory newDocumentBuilderFactory() {
		// A new factory is built on every call, so each request gets its own parser, and the
		// entity settings below apply to each of them.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Turning off external general and parameter entities stops the parser from loading entity
		// content named in a response document.
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// 解析器不支持这些特性时沿用默认设置
		}
		// If setFeature threw, the factory is returned with the parser's default entity handling.
		return factory;
	}

	/**
	 * 获取节目的集列表.
	 * 
	 * @param cid
	 * 分类id
	 * @param pid
	 * 节目id
	 * @param pageNo
	 * 页码
	 * @param pageCount
	 * 每页条数
	 * 
	 * @return the book catalog
	 */
	public static BookCatalog fetchEpisodes(String cid, String pid,
			String pageNo, String pageCount) {
		Document doc = null;
		// The catalog starts with empty bookId and bookTitle and "0" in the two page fields. Only
		// the catch clauses and a missing page element set bookId, to "10010000999", so callers
		// can spot a failed request by that id.
		BookCatalog catalog = new BookCatalog();
		catalog.bookId = "";
		catalog.bookTitle = "";
		catalog.author = "0";
		catalog.coverUrl = "0";
		catalog.chapters = null;
		String urlPath = "";
		try {

			// cid, pid, pageNo and pageCount are appended as given, without URL encoding, so
			// values with reserved characters such as & or spaces change the query string.
			StringBuilder url = new StringBuilder();
			url.append("http://www.audiostore.example/");
			url.append("iosbookstore");
			url.append("/program/episodes");
			url.append("?");
			url.append("cid");
			url.append("=");
			url.append(cid);
			url.append("&");
			url.append("pid");
			url.append("=");
			url.append(pid);
			url.append("&");
			url.append("curpage");
			url.append("=");
			url.append(pageNo);
			url.append("&");
			url.append("pagesize");
			url.append("=");
			url.append(pageCount);
			urlPath = url.toString();
			URL u = new URL(urlPath);
			// The full request URL is printed to standard output for every call.
			System.out.println("获取集url:"+u);
			// This method does not look for a code element; an error response is recognised only
			// by its missing page element.
			doc = newDocumentBuilderFactory().newDocumentBuilder().parse(u.openStream());
			Element root = doc.getDocumentElement();
			// getElementsByTagName searches all descendants of the root, so episode elements at
			// any depth are collected, in document order.
			NodeList chapter_list = root.getElementsByTagName("episode");

			String title = "0";
			String show_title = "0";
			// Only the first page element is read; if the document has several, the later ones are
			// ignored.
			Node page = root.getElementsByTagName("page").item(0);
			if (page == null) {
				catalog.bookId = "10010000999";
				catalog.bookTitle = "数据解析错误";
				return catalog;
			}
			NodeList props = page.getChildNodes();
			int j = 0;
			int pn = props.getLength();
			// The do-while reads item(0) before it compares j with the length, so it expects the
			// page element to have at least one child node.
			do {
				Node prop = props.item(j);
				if (prop.getNodeType() == Node.ELEMENT_NODE) {
					String sp_name = prop.getNodeName();
					String val = getElementText((Element) prop);
					// Text and whitespace children are skipped by the node-type check, and any
					// child other than total or cur is ignored; if a name repeats, the last one
					// wins.
					if ("total".equals(sp_name)) {
						show_title = val;
					} else if ("cur".equals(sp_name)) {
						title = val;
					}
				}
				j += 1;
			} while (j < pn);

			// The current page goes into coverUrl and the total into author; for example, page
			// children total 57 and cur 2 give coverUrl "2" and author "57". A missing child
			// leaves that field at "0".
			catalog.coverUrl = title;
			catalog.author = show_title;
			// With zero episodes the while loop does not run, and chapters is set to an empty list
			// rather than null.
			int count = chapter_list.getLength();
			List<PageItem> items = new ArrayList<PageItem>();
			catalog.chapters = items;
			int i = 0;
			while (i < count) {
				PageItem p = new PageItem();
				// Each inner do-while reads child 0 before checking the length, so it expects
				// every episode element to have at least one child node.
				Element node = (Element) chapter_list.item(i);
				NodeList pone = node.getChildNodes();
				int k = 0;
				int l = pone.getLength();
				do {
					Node cone = pone.item(k);
					if (cone.getNodeType() == Node.ELEMENT_NODE) {
						String key = cone.getNodeName();
						String val = getElementText((Element) cone);
						if ("eid".equals(key)) {
							// The eid text is copied into both bookId and id on the same item.
							p.bookId = p.id = val;
						} else if ("title".equals(key)) {
							// A trailing .mp3 extension is removed case-insensitively; for
							// example, "Part 1.MP3" becomes "Part 1", while "Part 1.mp3.txt" stays
							// as it is.
							if(val.toLowerCase().endsWith(".mp3")){
								val=val.substring(0,val.length()-4);
							}
							p.chapterId = val;
						} else if ("playurl".equals(key)) {
							// The play URL is stored in three fields at once, pageUrl, audioUrl
							// and url, so readers of any of them see the same value.
							p.pageUrl = p.audioUrl = p.url = val;
						} else if ("desc".equals(key)) {
							p.title = val;
						} else if ("listorder".equals(key)) {
							// An empty listorder or size is skipped. Any other non-numeric value
							// throws NumberFormatException. None of the catch clauses below
							// handles it, so it propagates out of fetchEpisodes.
							if (!"".equals(val))
								p.index = p.sortIndex = Integer.parseInt(val);
						} else if ("size".equals(key)) {
							if (!"".equals(val))
								p.count = p.size = p.fileSize = Integer.parseInt(val);
						} else if ("agid".equals(key)) {
							// agid is stored in the item's path field.
							p.path = val;
						} 
					}
					k += 1;
				} while (k < l);
				// Every episode element yields one item, even when it has none of the known
				// children, in which case the item keeps the defaults PageItem sets.
				items.add(p);
				i += 1;
			}

		} catch (IOException e) {
			// IOException covers failures to open or read the stream as well as malformed URLs,
			// since MalformedURLException is a subclass.
			e.printStackTrace();
			catalog.bookId = "10010000999";
			catalog.bookTitle = "数据解析错误";
		} catch (SAXException e) {
			e.printStackTrace();
			catalog.bookId = "10010000999";
			catalog.bookTitle = "数据解析错误";
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			catalog.bookId = "10010000999";
			catalog.bookTitle = "数据解析错误";
		}
		return catalog;
	}

	/**
	 * 获取二级分类.
	 * 
	 * @param cid
	 * the cid
	 * 
	 * @return the categories
	 */
	public static Volume fetchCategories(String cid) {
		Document doc = null;
		// volume.name and volume.url hold a status code and its message; when both stay empty the
		// request succeeded and entries holds the categories.
		Volume volume = new Volume();
		volume.name = "";
		volume.url = "";
		volume.entries = null;
		String urlPath = "";
		try {

			// cid is appended without encoding.
			StringBuilder url = new StringBuilder();
			url.append("http://www.audiostore.example/");
			url.append("iosbookstore");
			url.append("/category/lists");
			url.append("?");
			url.append("cid");
			url.append("=");
			url.append(cid);
			urlPath = url.toString();
			URL u = new URL(urlPath);
			System.out.println("获取节目分类url:"+u);
			doc = newDocumentBuilderFactory().newDocumentBuilder().parse(u.openStream());

			Element root = doc.getDocumentElement();

			// getElementsByTagName("code") returns only code elements, so the type and name tests
			// pass on the first item and the loop stops there, taking the first code element's
			// text.
			NodeList props = root.getElementsByTagName("code");
			int j = 0;
			int pn = props.getLength();
			// The do-while reads item(0) before checking the length, so a response without any
			// code element throws NullPointerException in the cast-then-call, which none of this
			// method's catch clauses handles.
			do {
				Element prop = (Element) props.item(j);
				if (prop.getNodeType() == Node.ELEMENT_NODE) {
					String sp_name = prop.getNodeName();
					String val = getElementText(prop);
					if ("code".equals(sp_name)) {
						volume.name = val;
						break;
					}
				}
				j += 1;
			} while (j < pn);

			// An empty code element gives "" through getElementText and is treated the same as no
			// error.
			if (!volume.name.equals("")) {
				volume.url = getErrorMessage(volume.name);
				return volume; // 查询出错,则不进行解析
			}

			// cat elements are gathered from the whole tree, including nested ones, in document
			// order.
			NodeList chapter_list = root.getElementsByTagName("cat");

			int count = chapter_list.getLength();
			List<NamedToken> items = new ArrayList<NamedToken>();
			volume.entries = items;
			int i = 0;
			// The outer do-while reads item(0) before testing count, so it expects at least one
			// cat element when no error code is returned.
			do {
				NamedToken p = new NamedToken();
				Element node = (Element) chapter_list.item(i);
				NodeList pone = node.getChildNodes();
				int k = 0;
				int l = pone.getLength();
				do {
					Node cone = pone.item(k);
					if (cone.getNodeType() == Node.ELEMENT_NODE) {
						String key = cone.getNodeName();
						String val = getElementText((Element) cone);
						// The cid goes into the token's name, the display name into its data, and
						// haschild into its type.
						if ("cid".equals(key)) {
							p.setName(val);
						} else if ("name".equals(key)) {
							p.setData(val);
						} else if ("haschild".equals(key)) {
							p.setType(val);
						} 
					}
					k += 1;
				} while (k < l);
				// Each cat element becomes one NamedToken, added in document order; unknown
				// children are ignored.
				items.add(p);
				i += 1;
			} while (i < count);

		} catch (IOException e) {
			// On any of the three checked failures the same code and message are written over
			// whatever the earlier steps had set.
			e.printStackTrace();
			volume.name = "10010000999";
			volume.url = "数据解析错误";
		} catch (SAXException e) {
			e.printStackTrace();
			volume.name = "10010000999";
			volume.url = "数据解析错误";
		} catch (ParserConfigurationException e) {
			volume.name = "10010000999";
			volume.url = "数据解析错误";
			e.printStackTrace();
		}
		return volume;
	}

	/**
	 * 获取单例.
	 * 
	 * @return the single pattern instance
	 */
	public static AudioStoreClient getInstance() {
		// The instance is created on the first call and the same object is returned on later
		// calls.
		if (instance == null) {
			instance = new AudioStoreClient();
		}
		return instance;
	}

	/**
	 * 获取节目详情.
	 * 
	 * @param cid
	 * 分类id
	 * @param pid
	 * 节目id
	 * 
	 * @return the program detail
	 */
	public static Chapter fetchProgramDetail(String cid, String pid) {
		Document doc = null;
		// detail.id and detail.title carry the error code and message; book stays null on an error
		// response or a failure before parsing.
		Chapter detail = new Chapter();
		detail.id = "";
		detail.title = "";
		detail.book = null;
		String urlPath = "";
		try {

			StringBuilder url = new StringBuilder();
			url.append("http://www.audiostore.example/");
			url.append("iosbookstore");
			url.append("/program/show");
			url.append("?");
			url.append("cid");
			url.append("=");
			url.append(cid);
			url.append("&");
			url.append("pid");
			url.append("=");
			url.append(pid);
			
			urlPath = url.toString();
			URL u = new URL(urlPath);
			System.out.println("获取节目详情url:"+u);
			doc = newDocumentBuilderFactory().newDocumentBuilder().parse(u.openStream());

			Element root = doc.getDocumentElement();
			// Only the first code element in document order is used, as in the other fetch
			// methods.
			NodeList props = root.getElementsByTagName("code");
			int j = 0;
			int pn = props.getLength();
			do {
				Element prop = (Element) props.item(j);
				if (prop.getNodeType() == Node.ELEMENT_NODE) {
					String sp_name = prop.getNodeName();
					String val = getElementText(prop);
					if ("code".equals(sp_name)) {
						detail.id = val;
						break;
					}
				}
				j += 1;
			} while (j < pn);

			// A non-empty code stops the method before any program element is read, leaving book
			// null.
			if (!detail.id.equals("")) {
				detail.title = getErrorMessage(detail.id);
				return detail; // 查询出错,则不进行解析
			}

			NodeList chapter_list = root.getElementsByTagName("program");

			// parseProgram reads only the first program element, so any further program elements
			// in the response are ignored.
			detail.book = parseProgram(chapter_list);

		} catch (IOException e) {
			// After a failure, book keeps whatever value it had; a failure before parsing leaves
			// it null.
			e.printStackTrace();
			detail.id = "10010000999";
			detail.title = "数据解析错误";
		} catch (SAXException e) {
			e.printStackTrace();
			detail.id = "10010000999";
			detail.title = "数据解析错误";
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			detail.id = "10010000999";
			detail.title = "数据解析错误";
		}
		return detail;
	}

	/**
	 * 获取分类下的节目列表.
	 * 
	 * @return the program list
	 */
	public static Chapter fetchProgramList(String cid, String pn, String ps) {
		Document doc = null;
		// pack.url and pack.summary default to "0" and receive the page total and current page; id
		// and title carry the error code and message.
		Chapter pack = new Chapter();
		pack.id = "";
		pack.title = "";
		pack.url = "0";
		pack.summary = "0";
		pack.pages = null;
		String urlPath = "";
		try {
			
			// cid, pn and ps are appended without encoding; pn is the page number and ps the page
			// size sent as curpage and pagesize.
			StringBuilder url = new StringBuilder();
			url.append("http://www.audiostore.example/");
			url.append("iosbookstore");
			url.append("/program/lists");
			url.append("?");
			url.append("cid");
			url.append("=");
			url.append(cid);
			url.append("&");
			url.append("curpage");
			url.append("=");
			url.append(pn);
			url.append("&");
			url.append("pagesize");
			url.append("=");
			url.append(ps);
			urlPath = url.toString();
			URL u = new URL(urlPath);
			System.out.println("获取书集列表url:"+u);
			doc = newDocumentBuilderFactory().newDocumentBuilder().parse(u.openStream());

			Element root = doc.getDocumentElement();

			// The local pn1 is used for list lengths because pn already names the page-number
			// parameter.
			NodeList props = root.getElementsByTagName("code");
			int j = 0;
			int pn1 = props.getLength();
			do {
				Element prop = (Element) props.item(j);
				if (prop.getNodeType() == Node.ELEMENT_NODE) {
					String sp_name = prop.getNodeName();
					String val = getElementText(prop);
					if ("code".equals(sp_name)) {
						pack.id = val;
						break;
					}
				}
				j += 1;
			} while (j < pn1);

			if (!pack.id.equals("")) {
				pack.title = getErrorMessage(pack.id);
				return pack; // 查询出错,则不进行解析
			}

			String title = "0";
			String show_title = "0";
			// item(0) of the page list is dereferenced directly, so a success response is expected
			// to contain a page element with at least one child node.
			NodeList props1 = root.getElementsByTagName("page").item(0)
					.getChildNodes();
			j = 0;
			pn1 = props1.getLength();
			do {
				Node prop = props1.item(j);
				if (prop.getNodeType() == Node.ELEMENT_NODE) {
					String sp_name = prop.getNodeName();
					String val = getElementText((Element) prop);
					if ("total".equals(sp_name)) {
						show_title = val;
					} else if ("cur".equals(sp_name)) {
						title = val;
					}
				}
				j += 1;
			} while (j < pn1);
			// Here the total goes into url and the current page into summary; for example, total
			// 120 and cur 3 give url "120" and summary "3".
			pack.url = show_title;
			pack.summary = title;

			NodeList chapter_list = root.getElementsByTagName("program");

			// parsePrograms returns a raw List, assigned here to List<BookDetail> without a check;
			// a partly parsed list is still stored.
			List<BookDetail> items = parsePrograms(chapter_list);
			if(items!=null)
				pack.pages = items;
				

		} catch (IOException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		} catch (SAXException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		}
		return pack;
	}

	/**
	 * 搜索节目.
	 * 
	 * @return the search result
	 */
	
	public static Chapter searchPrograms(String key, String pn, String ps,int type) {
		Document doc = null;
		Chapter pack = new Chapter();
		pack.id = "";
		pack.title = "";
		pack.url = "0";
		pack.summary = "0";
		pack.pages = null;
		String urlPath = "";
		try {
			
			//关键词可能含中文，需要先进行URL编码
			key=URLEncoder.encode(key);
			// key has already been encoded with URLEncoder's platform-default charset form, so a
			// space arrives as "+" and non-ASCII characters as percent escapes; pn and ps are
			// appended without encoding.
			StringBuilder url = new StringBuilder();
			url.append("http://www.audiostore.example/");
			url.append("iosbookstore");
			url.append("/search/searchs");
			url.append("?");
			url.append("v=1.0");
			url.append("&");
			url.append("kw");
			url.append("=");
			url.append(key);
			url.append("&");
			url.append("curpage=");
			url.append(pn);
			url.append("&");
			url.append("pagesize");
			url.append("=");
			url.append(ps);
			url.append("&");
			url.append("type");
			url.append("=");
			// type is appended as its decimal form, for example 2 gives type=2.
			url.append(type);
			urlPath = url.toString();
			URL u = new URL(urlPath);
			System.out.println("获取节目搜索url:"+u);
			doc = newDocumentBuilderFactory().newDocumentBuilder().parse(u.openStream());

			Element root = doc.getDocumentElement();

			NodeList props = root.getElementsByTagName("code");
			int j = 0;
			int pn1 = props.getLength();
			do {
				Element prop = (Element) props.item(j);
				if (prop.getNodeType() == Node.ELEMENT_NODE) {
					String sp_name = prop.getNodeName();
					String val = getElementText(prop);
					if ("code".equals(sp_name)) {
						pack.id = val;
						break;
					}
				}
				j += 1;
			} while (j < pn1);

			// On an error code, pages stays null and url and summary keep "0".
			if (!pack.id.equals("")) {
				pack.title = getErrorMessage(pack.id);
				return pack; // 查询出错,则不进行解析
			}

			String title = "0";
			String show_title = "0";
			// As in fetchProgramList, a success response is expected to carry a page element with
			// at least one child node.
			NodeList props1 = root.getElementsByTagName("page").item(0)
					.getChildNodes();
			j = 0;
			pn1 = props1.getLength();
			do {
				Node prop = props1.item(j);
				if (prop.getNodeType() == Node.ELEMENT_NODE) {
					String sp_name = prop.getNodeName();
					String val = getElementText((Element) prop);
					if ("total".equals(sp_name)) {
						show_title = val;
					} else if ("cur".equals(sp_name)) {
						title = val;
					}
				}
				j += 1;
			} while (j < pn1);
			// The total count lands in url and the current page in summary, matching
			// fetchProgramList so callers can page both lists the same way.
			pack.url = show_title;
			pack.summary = title;

			NodeList chapter_list = root.getElementsByTagName("program");

			List<BookDetail> items = parsePrograms(chapter_list);
			if(items!=null)
				pack.pages = items;
				

		} catch (IOException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		} catch (SAXException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		}
		return pack;
	}

	/**
	 * 获取元素的文本，取不到时返回空串.
	 * 
	 * @param element
	 * the element
	 * 
	 * @return the element text
	 */
	private static String getElementText(Element element) {
		// The result starts as "" so a null element, or one with no children, gives an empty
		// string.
		String data = "";
		if (null != element) {
			try {
				// Only the first child's value is read: for <title>abc</title> this is "abc". If
				// the first child is an element rather than text, getNodeValue returns null, so
				// the method can return null.
				data = element.getFirstChild().getNodeValue();
			} catch (Exception e) {
			}
		}
		return data;
	}

	/**
	 * 解析节目列表，出错时返回已解析的部分.
	 * 
	 * @param nodes
	 * the nodes
	 * 
	 * @return the list
	 */
	private static List parsePrograms(NodeList nodes) {
		// result stays null only if creating the list itself fails; from the loop on, exceptions
		// are caught and the items added so far are returned.
		List result = null;
		try {
			// Because the list is created before the loop, an empty node list gives an empty list:
			// item(0) is null, getChildNodes throws, the catch swallows it and nothing was added.
			// With three programs where the second throws, the list holds just the first.
			result = new ArrayList();
			int k = 0;
			int total = nodes.getLength();
			// Both loops are do-whiles that read index 0 before checking the length, relying on
			// the catch below when a list is empty.
			do {
				BookDetail obj = new BookDetail();
				Element prop = (Element) nodes.item(k);
				NodeList props = prop.getChildNodes();
				int j = 0;
				int pn = props.getLength();
				do {
					Node element = props.item(j);
					if (element.getNodeType() == Node.ELEMENT_NODE) {
						String sp_name = element.getNodeName();
						String val = getElementText((Element) element);
						if ("cid".equals(sp_name)) {
							// The cid text is copied into four aliases on the same object, so
							// categoryId, cid, sourceId and id always agree after this branch.
							obj.categoryId = obj.cid = obj.sourceId = obj.id = val;
						}else if ("pid".equals(sp_name)) {
							// The pid text is copied into five fields, including type; for
							// example, pid "p42" leaves programId, pid, sharedId, code and type
							// all equal to "p42".
							obj.programId = obj.pid = obj.sharedId = obj.code = obj.type = val;
						} else if ("pgid".equals(sp_name)) {
							// The pgid text is copied into pgid, bookId, url, bookUrl and key.
							obj.pgid = obj.bookId = obj.url = obj.bookUrl = obj.key = val;
						} else if ("title".equals(sp_name)) {
							obj.title = obj.bookName = obj.name = val;
						}  else if ("titleshow".equals(sp_name)) {
							obj.titleShow = val;
						} else if ("author".equals(sp_name)) {
							obj.author = val;
						} else if ("authorweibo".equals(sp_name)) {
							obj.authorWeibo = val;
						} else if ("announcer".equals(sp_name)) {
							obj.announcer = obj.narrator = val;
						} else if ("announcerweibo".equals(sp_name)) {
							obj.announcerWeibo = val;
						} else if ("onedesc".equals(sp_name)) {
							obj.oneDesc = val;
						} else if ("desc".equals(sp_name)) {
							obj.desc = obj.description = val;
						}else if ("onedesc".equals(sp_name)) {
							obj.oneDesc = val;
						}else if ("pic".equals(sp_name)) {
							obj.pic = obj.coverUrl = val;
						}else if ("pic2".equals(sp_name)) {
							obj.pic2 = val;
						}else if ("pic3".equals(sp_name)) {
							obj.pic3 = val;
						}else if ("pic4".equals(sp_name)) {
							obj.pic4 = val;
						}else if ("pic5".equals(sp_name)) {
							obj.pic5 = val;
						}else if ("audiocount".equals(sp_name)) {
							// Counts are kept as strings, exactly as the text appears in the
							// response, with no numeric parsing.
							obj.audioCount = obj.chapterCount = obj.episodeCount = val;
						}else if ("partcount".equals(sp_name)) {
							obj.partCount = val;
						}else if ("price1".equals(sp_name)) {
							obj.price1 = val;
						}else if ("price2".equals(sp_name)) {
							obj.price2 = val;
						}else if ("favcount".equals(sp_name)) {
							obj.favCount = val;
						}else if ("commentcount".equals(sp_name)) {
							obj.commentCount = val;
						}else if ("serialize_status".equals(sp_name)) {
							obj.serializeStatus = obj.status = val;
						}else if ("free_status".equals(sp_name)) {
							obj.freeStatus = val;
						}else if ("charges".equals(sp_name)) {
							// Every change element under charges is read, and each one overwrites
							// the charge fields, so with several changes the values of the last
							// one in document order remain.
							NodeList props1 = ((Element) element).getElementsByTagName("change");
							int l = 0;
							while (l < props1.getLength()) {
								Element prop1 = (Element) props1.item(l);
								NodeList props2 = prop1.getChildNodes();
								int k1 = 0;
								do {
									Node element1 = props2.item(k1);
									if (element1.getNodeType() == Node.ELEMENT_NODE) {
										String sp_name1 = element1.getNodeName();
										String val1 = getElementText((Element) element1);
										if ("name".equals(sp_name1)) {
											obj.chargeName = val1;
										} else if ("fee".equals(sp_name1)) {
											// The fee text is stored in fee, price and limitedTime
											// together.
											obj.fee = obj.price = obj.limitedTime = val1;
										} else if ("type".equals(sp_name1)) {
											obj.chargeType = obj.collectFlag = val1;
										}
									}
									k1 += 1;
								} while (k1 < props2.getLength());
								l += 1;
							}

						}
					}
					j += 1;
				} while (j < pn);
				// An object is added only after all of its children have been read, so a program
				// that fails midway is left out of the result.
				result.add(obj);
				k += 1;
			} while (k < total);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	/**
	 * 节目收藏.
	 * 
	 * @return 返回结果中的count, 出错时为0
	 */
	public static int getFavoriteCount(String cid,String pid,String packid) {
		Document doc = null;
		// count stays 0 if the request fails with one of the three checked exceptions or if the
		// response has no count child.
		int count=0;
		String urlPath = "";
		try {
	
			// packid is sent as the userid query parameter; all three values are appended without
			// encoding.
			StringBuilder url = new StringBuilder();
			url.append("http://www.audiostore.example/");
			url.append("iosbookstore");
			url.append("/program/fav");
			url.append("?");
			url.append("cid");
			url.append("=");
			url.append(cid);
			url.append("&");
			url.append("pid");
			url.append("=");
			url.append(pid);
			url.append("&");
			url.append("userid");
			url.append("=");
			url.append(packid);		
			
			urlPath=url.toString();
			URL u = new URL(urlPath);
			System.out.println("节目收藏url:"+u);
			doc = newDocumentBuilderFactory().newDocumentBuilder().parse(u.openStream());

			Element root = doc.getDocumentElement();
			//获取收藏数量
			NodeList props = root.getElementsByTagName("res").item(0)
					.getChildNodes();
			// The children of the first res element are cast to Element and scanned for count; the
			// last count child found sets the result.
			int j = 0;
			int pn = props.getLength();
			do {
				Element prop = (Element) props.item(j);
				if (prop.getNodeType() == Node.ELEMENT_NODE) {
					String sp_name = prop.getNodeName();
					String val = getElementText(prop);
					// Integer.parseInt accepts only a plain decimal integer such as "15"; an empty
					// or non-numeric count throws NumberFormatException, which the catch clauses
					// below do not handle.
					if ("count".equals(sp_name)) {
						count = Integer.parseInt(val);
					}
				}
				j += 1;
			} while (j < pn);

		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		// The method returns the parsed count; 0 means either a count of zero or a failed request,
		// with no way for the caller to tell them apart.
		return count;
	}

	
	
	/**
	 * 解析第一个节目.
	 * 
	 * @param nodes
	 * the nodes
	 * 
	 * @return the book detail
	 */
	private static BookDetail parseProgram(NodeList nodes) {
		BookDetail result = null;
		try {
			// The BookDetail is created before anything that can throw, so the method returns a
			// non-null object, filled only as far as parsing got.
			result = new BookDetail();
			// Only the first program element is read; with an empty list, item(0) is null and the
			// NullPointerException is caught, leaving a BookDetail with its defaults.
			Element prop = (Element) nodes.item(0);
			NodeList props = prop.getChildNodes();
			int j = 0;
			int pn = props.getLength();
			do {
				Node element = props.item(j);
				if (element.getNodeType() == Node.ELEMENT_NODE) {
					String sp_name = element.getNodeName();
					String val = getElementText((Element) element);
					if ("cid".equals(sp_name)) {
						result.categoryId = result.cid = result.sourceId = result.id = val;
					}else if ("pid".equals(sp_name)) {
						result.programId = result.pid = result.sharedId = result.code = result.type = val;
					} else if ("pgid".equals(sp_name)) {
						result.pgid = result.bookId = result.url = result.bookUrl = result.key = val;
						} else if ("title".equals(sp_name)) {
							result.title = result.bookName = result.name = val;
						}  else if ("titleshow".equals(sp_name)) {
							result.titleShow = val;
						} else if ("author".equals(sp_name)) {
							result.author = val;
						} else if ("authorweibo".equals(sp_name)) {
							result.authorWeibo = val;
						} else if ("announcer".equals(sp_name)) {
							result.announcer = result.narrator = val;
						} else if ("announcerweibo".equals(sp_name)) {
							result.announcerWeibo = val;
						} else if ("onedesc".equals(sp_name)) {
							result.oneDesc = val;
						} else if ("desc".equals(sp_name)) {
							result.desc = result.description = val;
						}else if ("pic".equals(sp_name)) {
							result.pic = result.coverUrl = val;
						}else if ("pic2".equals(sp_name)) {
							result.pic2 = val;
						}else if ("pic3".equals(sp_name)) {
							result.pic3 = val;
						}else if ("pic4".equals(sp_name)) {
							result.pic4 = val;
						}else if ("pic5".equals(sp_name)) {
							result.pic5 = val;
						}else if ("audiocount".equals(sp_name)) {
							result.audioCount = result.chapterCount = result.episodeCount = val;
						}
						else if ("playcount".equals(sp_name)) {
							// playcount is mapped only here; parsePrograms does not read it, so
							// list results leave playCount unset.
							result.playCount = val;
						}else if ("partcount".equals(sp_name)) {
							result.partCount = val;
						}else if ("price1".equals(sp_name)) {
							result.price1 = val;
						}else if ("price2".equals(sp_name)) {
							result.price2 = val;
						}else if ("favcount".equals(sp_name)) {
							result.favCount = val;
						}else if ("commentcount".equals(sp_name)) {
							result.commentCount = val;
						}else if ("serialize_status".equals(sp_name)) {
							result.serializeStatus = result.status = val;
						}else if ("free_status".equals(sp_name)) {
							result.freeStatus = val;
						}else if ("charges".equals(sp_name)) {
							// As in parsePrograms, each change element overwrites the charge
							// fields, so the last change wins.
							NodeList props1 = ((Element) element).getElementsByTagName("change");
							int l = 0;
							while (l < props1.getLength()) {
								Element prop1 = (Element) props1.item(l);
								NodeList props2 = prop1.getChildNodes();
								int k1 = 0;
								do {
									Node element1 = props2.item(k1);
									if (element1.getNodeType() == Node.ELEMENT_NODE) {
										String sp_name1 = element1.getNodeName();
										String val1 = getElementText((Element) element1);
										if ("name".equals(sp_name1)) {
											result.chargeName = val1;
										} else if ("fee".equals(sp_name1)) {
											result.fee = result.price = result.limitedTime = val1;
										} else if ("type".equals(sp_name1)) {
											result.chargeType = result.collectFlag = val1;
										}
									}
									k1 += 1;
								} while (k1 < props2.getLength());
								l += 1;
							}

						}
					}
				j += 1;
			} while (j < pn);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 按节目组id获取节目详情.
	 * 
	 * @param programGroupId
	 * 节目组id
	 * 
	 * @return the program detail
	 */
	public static Chapter fetchProgramByGroupId(String programGroupId) {
		Document doc = null;
		// The result takes the same form as fetchProgramDetail, but the program is looked up by
		// group id through a different endpoint.
		Chapter detail = new Chapter();
		detail.id = "";
		detail.title = "";
		detail.book = null;
		String urlPath = "";
		try {

			// programGroupId is sent as the pgid parameter without encoding.
			StringBuilder url = new StringBuilder();
			url.append("http://www.audiostore.example/");
			url.append("iosbookstore");
			url.append("/program/pgshow");
			url.append("?");
			url.append("pgid");
			url.append("=");
			url.append(programGroupId);
			
			urlPath = url.toString();
			URL u = new URL(urlPath);
			System.out.println("获取节目详情url:"+u);
		
			doc = newDocumentBuilderFactory().newDocumentBuilder().parse(u.openStream());

			Element root = doc.getDocumentElement();
			NodeList props = root.getElementsByTagName("code");
			int j = 0;
			int pn = props.getLength();
			do {
				Element prop = (Element) props.item(j);
				if (prop.getNodeType() == Node.ELEMENT_NODE) {
					String sp_name = prop.getNodeName();
					String val = getElementText(prop);
					if ("code".equals(sp_name)) {
						detail.id = val;
						break;
					}
				}
				j += 1;
			} while (j < pn);

			if (!detail.id.equals("")) {
				detail.title = getErrorMessage(detail.id);
				return detail; // 查询出错,则不进行解析
			}

			NodeList chapter_list = root.getElementsByTagName("program");

			
			{
				// parseProgram reads only the first program element.
				BookDetail object = parseProgram(chapter_list);
				if(object!=null)
					detail.book = object;
				
			}

		} catch (IOException e) {
			e.printStackTrace();
			detail.id = "10010000999";
			detail.title = "数据解析错误";
		} catch (SAXException e) {
			e.printStackTrace();
			detail.id = "10010000999";
			detail.title = "数据解析错误";
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			detail.id = "10010000999";
			detail.title = "数据解析错误";
		}
		return detail;
	}

	/**
	 * 获取书集相关节目.
	 * 
	 * @param cid
	 * 分类id
	 * @param pid
	 * 节目id
	 * 
	 * @return the related programs
	 */
	public static Chapter fetchRelatedPrograms(String cid, String pid) {
		Document doc = null;
		// Unlike the other methods, none of this method's catch clauses sets an error id, so after
		// a network or parse failure id stays "" and pages null, the same as a success with no
		// programs.
		Chapter detail = new Chapter();
		detail.id = "";
		detail.title = "";
		detail.url = "0";
		detail.summary = "0";
		detail.pages = null;
		String urlPath = "";
		try {
	
			StringBuilder url = new StringBuilder();
			url.append("http://www.audiostore.example/");
			url.append("iosbookstore");
			url.append("/program/parts");
			url.append("?");
			url.append("cid");
			url.append("=");
			url.append(cid);
			url.append("&");
			url.append("pid");
			url.append("=");
			url.append(pid);	
			
			
			urlPath=url.toString();
			URL u = new URL(urlPath);
			System.out.println("获取书集相关url:"+u);
			doc = newDocumentBuilderFactory().newDocumentBuilder().parse(u.openStream());

			Element root = doc.getDocumentElement();
			NodeList props = root.getElementsByTagName("code");
			int j = 0;
			int pn = props.getLength();
			do {
				Element prop = (Element) props.item(j);
				if (prop.getNodeType() == Node.ELEMENT_NODE) {
					String sp_name = prop.getNodeName();
					String val = getElementText(prop);
					if ("code".equals(sp_name)) {
						detail.id = val;
						break;
					}
				}
				j += 1;
			} while (j < pn);

			if (!detail.id.equals("")) {
				detail.title = getErrorMessage(detail.id);
				return detail; // 查询出错,则不进行解析
			}

			NodeList chapter_list = root.getElementsByTagName("program");

			
			// Programs are parsed with the shared list helper, so a failure partway keeps the
			// programs before it.
			List<BookDetail> object = parsePrograms(chapter_list);
			if(object!=null){
				detail.pages = object;
				
			}

		} catch (IOException e) {
			// Only a stack trace records the failure here; the returned object does not.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		return detail;
	}

	/**
	 * 获取热门搜索词.
	 * 
	 * @return the keywords
	 */
	public static Catalog fetchHotKeywords() {
		Document doc = null;
		// pack.id and pack.name hold the error code and message; children receives one Pair per
		// word element.
		Catalog pack = new Catalog();
		pack.id = "";
		pack.name = "";
		pack.children = null;
		String urlPath = "";
		try {
			
			StringBuilder url = new StringBuilder();
			url.append("http://www.audiostore.example/");
			url.append("iosbookstore");
			url.append("/program/keywords");
			
			urlPath = url.toString();
			URL u = new URL(urlPath);
			System.out.println("获取热门搜索词url:"+u);
			doc = newDocumentBuilderFactory().newDocumentBuilder().parse(u.openStream());

			Element root = doc.getDocumentElement();

			// As elsewhere, the first code element's text decides whether the response is an
			// error.
			NodeList props = root.getElementsByTagName("code");
			int j = 0;
			int pn1 = props.getLength();
			do {
				Element prop = (Element) props.item(j);
				if (prop.getNodeType() == Node.ELEMENT_NODE) {
					String sp_name = prop.getNodeName();
					String val = getElementText(prop);
					if ("code".equals(sp_name)) {
						pack.id = val;
						break;
					}
				}
				j += 1;
			} while (j < pn1);

			if (!pack.id.equals("")) {
				pack.name = getErrorMessage(pack.id);
				return pack; // 查询出错,则不进行解析
			}

			NodeList chapter_list = root.getElementsByTagName("word");

			int count = chapter_list.getLength();
			List<Pair> items = new ArrayList<Pair>();
			pack.children = items;
			int i = 0;
			// The do-while reads item(0) before testing count; with no word elements the
			// NullPointerException is caught by the single catch below, which records the failure
			// code.
			do {
				Pair p = new Pair();
				Element node = (Element) chapter_list.item(i);
				NodeList pone = node.getChildNodes();
				int k = 0;
				int l = pone.getLength();
				do {
					Node cone = pone.item(k);
					if (cone.getNodeType() == Node.ELEMENT_NODE) {
						String key = cone.getNodeName();
						String val = getElementText((Element) cone);
						// id goes into the pair's value and keywords into its name, which getName shows.
						if ("id".equals(key)) {
							p.setValue(val);
						} else if ("keywords".equals(key)) {
							p.setName(val);
						} 
					}
					k += 1;
				} while (k < l);
				// Each word element becomes one Pair, in document order.
				items.add(p);
				i += 1;
			} while (i < count);

		} catch (Exception e) {
			// This catch takes every Exception, including runtime ones from the loops, so any
			// failure here gives id 10010000999.
			e.printStackTrace();
			pack.id = "10010000999";
			pack.name = "数据解析错误";
		}
		return pack;
	}

	/**
	 * 获取推荐节目列表.
	 * 
	 * @return the programs
	 */
	public static Chapter fetchRecommended() {
		Document doc = null;
		// Takes no arguments; the result takes the same form as fetchProgramList, but url and
		// summary stay "0" because no page element is read.
		Chapter pack = new Chapter();
		pack.id = "";
		pack.title = "";
		pack.url = "0";
		pack.summary = "0";
		pack.pages = null;
		String urlPath = "";
		try {
			
			StringBuilder url = new StringBuilder();
			url.append("http://www.audiostore.example/");
			url.append("iosbookstore");
			url.append("/top/recoms");
			
			urlPath = url.toString();
			URL u = new URL(urlPath);
			System.out.println("获取推荐节目列表url:"+u);
			doc = newDocumentBuilderFactory().newDocumentBuilder().parse(u.openStream());

			Element root = doc.getDocumentElement();

			NodeList props = root.getElementsByTagName("code");
			int j = 0;
			int pn = props.getLength();
			do {
				Element prop = (Element) props.item(j);
				if (prop.getNodeType() == Node.ELEMENT_NODE) {
					String sp_name = prop.getNodeName();
					String val = getElementText(prop);
					if ("code".equals(sp_name)) {
						pack.id = val;
						break;
					}
				}
				j += 1;
			} while (j < pn);

			if (!pack.id.equals("")) {
				pack.title = getErrorMessage(pack.id);
				return pack; // 查询出错,则不进行解析
			}

			// All program elements in the response become list entries through parsePrograms.
			NodeList chapter_list = root.getElementsByTagName("program");
			
			List<BookDetail> object = parsePrograms(chapter_list);
			if(object!=null){
				pack.pages = object;
			}

		} catch (IOException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		} catch (SAXException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		}
		return pack;
	}
	
	
	/**
	 * 节目错误代码
	 * 
	 * @param msg
	 * 节目错误代码code
	 * 
	 * @return 错误信息
	 */
	private static String getErrorMessage(String msg) {
		// compareTo returning 0 is the same test as equals for strings here. Each of the three
		// listed codes returns its own message; any other code, including the local 10010000999,
		// falls back to the default text.
		String result = "系统错误";
		if (msg.compareTo("10010000010") == 0) {
			result = "没有数据返回，即返回数据为空";
		} else if (msg.compareTo("10010000001") == 0) {
			result = "该代码表明HTTP请求中缺少了必要的POST/GET参数。";
		} else if (msg.compareTo("10010000007") == 0) {
			result = "请求的当前分页页数超出了范围";
		}
		return result;
	}
	
	/**
	 * 获取排行节目列表.
	 * 
	 * @return the programs
	 */
	public static Chapter fetchTopPrograms() {
		Document doc = null;
		// This method differs from fetchRecommended only in the endpoint path and the log label;
		// url and summary stay "0".
		Chapter pack = new Chapter();
		pack.id = "";
		pack.title = "";
		pack.url = "0";
		pack.summary = "0";
		pack.pages = null;
		String urlPath = "";
		try {
			
			StringBuilder url = new StringBuilder();
			url.append("http://www.audiostore.example/");
			url.append("iosbookstore");
			url.append("/top/tops");
			
			urlPath = url.toString();
			URL u = new URL(urlPath);
			System.out.println("获取排行节目列表url:"+u);
			doc = newDocumentBuilderFactory().newDocumentBuilder().parse(u.openStream());

			Element root = doc.getDocumentElement();

			NodeList props = root.getElementsByTagName("code");
			int j = 0;
			int pn = props.getLength();
			do {
				Element prop = (Element) props.item(j);
				if (prop.getNodeType() == Node.ELEMENT_NODE) {
					String sp_name = prop.getNodeName();
					String val = getElementText(prop);
					if ("code".equals(sp_name)) {
						pack.id = val;
						break;
					}
				}
				j += 1;
			} while (j < pn);

			if (!pack.id.equals("")) {
				pack.title = getErrorMessage(pack.id);
				return pack; // 查询出错,则不进行解析
			}

			// Programs are read from anywhere under the root, in document order.
			NodeList chapter_list = root.getElementsByTagName("program");
			
			List<BookDetail> object = parsePrograms(chapter_list);
			if(object!=null){
				pack.pages = object;
			}

		} catch (IOException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		} catch (SAXException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		}
		return pack;
	}

	
	/**
	 * 获取最新节目列表.
	 * 
	 * @return the programs
	 */
	public static Chapter fetchLatestPrograms() {
		Document doc = null;
		// Same flow as fetchTopPrograms for a different list endpoint, with no paging parameters
		// sent.
		Chapter pack = new Chapter();
		pack.id = "";
		pack.title = "";
		pack.url = "0";
		pack.summary = "0";
		pack.pages = null;
		String urlPath = "";
		try {
			
			StringBuilder url = new StringBuilder();
			url.append("http://www.audiostore.example/");
			url.append("iosbookstore");
			url.append("/top/news");
			
			urlPath = url.toString();
			URL u = new URL(urlPath);
			System.out.println("获取最新节目列表url:"+u);
			doc = newDocumentBuilderFactory().newDocumentBuilder().parse(u.openStream());

			Element root = doc.getDocumentElement();

			NodeList props = root.getElementsByTagName("code");
			int j = 0;
			int pn = props.getLength();
			do {
				Element prop = (Element) props.item(j);
				if (prop.getNodeType() == Node.ELEMENT_NODE) {
					String sp_name = prop.getNodeName();
					String val = getElementText(prop);
					if ("code".equals(sp_name)) {
						pack.id = val;
						break;
					}
				}
				j += 1;
			} while (j < pn);

			if (!pack.id.equals("")) {
				pack.title = getErrorMessage(pack.id);
				return pack; // 查询出错,则不进行解析
			}

			NodeList chapter_list = root.getElementsByTagName("program");
			
			List<BookDetail> object = parsePrograms(chapter_list);
			if(object!=null){
				pack.pages = object;
			}

		} catch (IOException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		} catch (SAXException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		}
		return pack;
	}
	
	/**
	 * 获取独家节目列表.
	 * 
	 * @return the programs
	 */
	public static Chapter fetchExclusivePrograms() {
		Document doc = null;
		// Same flow as fetchTopPrograms for the exclusive-programs endpoint; the response is
		// expected to list program elements directly.
		Chapter pack = new Chapter();
		pack.id = "";
		pack.title = "";
		pack.url = "0";
		pack.summary = "0";
		pack.pages = null;
		String urlPath = "";
		try {
			
			StringBuilder url = new StringBuilder();
			url.append("http://www.audiostore.example/");
			url.append("iosbookstore");
			url.append("/top/soles");
			
			urlPath = url.toString();
			URL u = new URL(urlPath);
			System.out.println("获取独家节目列表url:"+u);
			doc = newDocumentBuilderFactory().newDocumentBuilder().parse(u.openStream());

			Element root = doc.getDocumentElement();

			NodeList props = root.getElementsByTagName("code");
			int j = 0;
			int pn = props.getLength();
			do {
				Element prop = (Element) props.item(j);
				if (prop.getNodeType() == Node.ELEMENT_NODE) {
					String sp_name = prop.getNodeName();
					String val = getElementText(prop);
					if ("code".equals(sp_name)) {
						pack.id = val;
						break;
					}
				}
				j += 1;
			} while (j < pn);

			if (!pack.id.equals("")) {
				pack.title = getErrorMessage(pack.id);
				return pack; // 查询出错,则不进行解析
			}

			NodeList chapter_list = root.getElementsByTagName("program");
			
			List<BookDetail> object = parsePrograms(chapter_list);
			if(object!=null){
				pack.pages = object;
			}

		} catch (IOException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		} catch (SAXException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		}
		return pack;
	}
	
	/**
	 * 获取免费节目列表.
	 * 
	 * @return the programs
	 */
	public static Chapter fetchFreePrograms() {
		Document doc = null;
		// Same flow as fetchTopPrograms for the free-programs endpoint; on any checked failure
		// pages stays null and id becomes 10010000999.
		Chapter pack = new Chapter();
		pack.id = "";
		pack.title = "";
		pack.url = "0";
		pack.summary = "0";
		pack.pages = null;
		String urlPath = "";
		try {
			
			StringBuilder url = new StringBuilder();
			url.append("http://www.audiostore.example/");
			url.append("iosbookstore");
			url.append("/top/frees");
			
			urlPath = url.toString();
			URL u = new URL(urlPath);
			System.out.println("获取免费节目列表url:"+u);
			doc = newDocumentBuilderFactory().newDocumentBuilder().parse(u.openStream());

			Element root = doc.getDocumentElement();

			NodeList props = root.getElementsByTagName("code");
			int j = 0;
			int pn = props.getLength();
			do {
				Element prop = (Element) props.item(j);
				if (prop.getNodeType() == Node.ELEMENT_NODE) {
					String sp_name = prop.getNodeName();
					String val = getElementText(prop);
					if ("code".equals(sp_name)) {
						pack.id = val;
						break;
					}
				}
				j += 1;
			} while (j < pn);

			if (!pack.id.equals("")) {
				pack.title = getErrorMessage(pack.id);
				return pack; // 查询出错,则不进行解析
			}

			NodeList chapter_list = root.getElementsByTagName("program");
			
			// A partly parsed list from parsePrograms is still stored in pages.
			List<BookDetail> object = parsePrograms(chapter_list);
			if(object!=null){
				pack.pages = object;
			}

		} catch (IOException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		} catch (SAXException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			pack.id = "10010000999";
			pack.title = "数据解析错误";
		}
		return pack;
	}

}
