/*
 * Collects shared constants as static finals, with no methods: integer codes for network type,
 * mobile carrier and chapter sync state, MIME content-type strings, and short key strings for the
 * BookDownload protocol, with a few fixed values for them. Every field is a compile-time constant,
 * so the compiler copies its value into each class that uses it, and changing one means
 * recompiling those users.
 */
package mobi.lanravia.reader.constant;

/**
 * 系统常量
 */
public class SConstant {

	/**
	 * Network type codes run from 0 to 4, with 0 meaning unknown.
	 */
	public final static int NETWORK_STANDARD_UNKNOWN	= 0;
	public final static int NETWORK_STANDARD_WIFI = 1;
	public final static int NETWORK_STANDARD_2G	= 2;
	public final static int NETWORK_STANDARD_3G	= 3;
	public final static int NETWORK_STANDARD_4G	= 4;

	/**
	 * Carrier codes also use 0 for unknown and reuse the values 1 to 3 from the network codes, so
	 * the two sets must not be mixed.
	 */
	public final static int PROVIDER_ID_UNKNOWN	= 0;
	public final static int PROVIDER_ID_CHINA_MOBILE = 1;
	public final static int PROVIDER_ID_CHINA_UNICOM = 2;
	public final static int PROVIDER_ID_CHINA_TELECOM = 3;

	/**
	 * 460 is the mobile country code assigned to China.
	 */
	public final static int CHINA_MCC_CODE = 460;
	
	/**
	 * Standard media type strings for JSON, raw bytes, Android packages and protobuf bodies.
	 */
	public final static String JSON_CONTENT_TYPE =  "application/json";
	public final static String STREAM_CONTENT_TYPE =  "application/octet-stream";
	public final static String APK_CONTENT_TYPE =  "application/vnd.android.package-archive";
	public final static String PROTOBUF_CONTENT_TYPE =  "application/x-protobuf";

	//BookDownload相关协议
	/**
	 * 软件形态。
	 */
	public static final String PN_OS = "os";
	
	/**
	 * 操作系统版本。
	 */
	public static final String PN_OSVERSION = "osv";
	
	/**
	 *终端品牌。
	 */
	public static final String PN_BRAND = "br";
	
	/**
	 * 数据供应商。
	 */
	public static final String PN_VENDOR = "vd";
	
	/**
	 *机型或者型号名称。
	 */
	public static final String PN_MODEL = "md";
	
	/**
	 * 软件版本号。
	 */
	public static final String PN_CLIENTVERSION = "clv";
	
	/**
	 * 软件渠道号。
	 */
	public static final String PN_CHANNEL = "ch";
	
	/**
	 * 客户端包名。
	 */
	public static final String PN_PACKAGENAME = "pkg";

	/**
	 * APK版本号。
	 */
	public static final String PN_APKVERSION = "apkv";
	
	/**
	 * 链接地址。
	 */
	public static final String PN_URL ="url";	
	
	/**
	 * 网络返回结果中图片宽度（单位像素）
	 */
	public static final String PN_WIDTH = "wi";
	
	/**
	 * 网络返回结果中图片高度（单位像素）
	 */
	public static final String PN_HEIGHT = "hi";
	
	/**
	 *网络返回结果中图文混排的dpi
	 */	
	public static final String PN_DPI = "dpi";
	
	/**
	 *账号
	 */	
	public static final String PN_USERNAME = "un";
	
	/**
	 * 操作员
	 */
	public static final String PN_OPERATOR ="op";
	
	/**
	 *链接类型。
	 */
	public static final String PN_BD_TYPE = "bdtype";
	
	public static final String PV_BD_TYPE_CHAPTER = "chapter";
	
	public static final String PV_BD_TYPE_CHAPTERLIST = "chapterlist";
	
	public static final String PN_CHAPTER_INDEX = "cidx";
	
	public static final String PN_CHAPTER_START = "cstart";
	
	public static final String PN_CHAPTER_END = "cend";
	
	/**
	 *书籍ID。
	 */
	public static final String PN_BID = "bid";
	
	/**
	 * Device keys for memory, network, IMEI and IMSI.
	 */
	public static final String PN_RAM = "ram";
	
	public static final String PN_NETWORK = "nw";
	
	public static final String PN_IMEI = "ie";
	
	public static final String PN_IMSI = "is";

	
	/**
	 * 升级类型
	 */
	public static final String PN_UPGRADE_TYPE = "upg_type";
	
	public static final String PV_UPGRADE_FORCE = "force";

	//章节同步状态
	public final static int CHAPTER_STATUS_NOT_SYNCED = 0;
	public final static int CHAPTER_STATUS_SYNCED = 1;
	/**
	 * Value 2 is a third state beside not synced (0) and synced (1).
	 */
	public final static int CHAPTER_STATUS_FROM_FILE = 2;
	
}
