/*
 * Stand-in for the shop's back end (api/ShopApi: /api/*.do and /shop_api/**.do, plus the web pages
 * the app's WebViews load) and for the local search API (api/LocalSearchApi: /v2/local/search/*.json),
 * for the app's tests and start command. One small HTTP server on 127.0.0.1 that answers from
 * data.json (stores, menus, items, cakes, members, orders, addresses, places) and keeps carts,
 * push settings, device registrations and used coupons in memory.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StubServer {
    static final String DATA_RESOURCE = "/stubs/server/data.json";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static final String[] PUSH_DIVS = {"membershipCoupon", "couponEnd", "promotion", "crownOrder"};

    private final JsonObject data;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Function<Map<String, String>, JsonElement>> api = new HashMap<>();
    private final Map<String, List<JsonObject>> carts = new HashMap<>();
    private final Map<String, JsonObject> pushSettings = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, String> usedCoupons = new HashMap<>(); // prmtId -> intNum

    private StubServer(JsonObject data, int port) throws IOException {
        this.data = data;
        for (JsonObject m : objs(data, "members")) {
            List<JsonObject> cart = new ArrayList<>();
            for (JsonObject line : objs(m, "cart")) cart.add(line.deepCopy());
            carts.put(s(m, "intNum"), cart);
            pushSettings.put(s(m, "intNum"), m.getAsJsonObject("push").deepCopy());
        }
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) throws IOException { return new StubServer(loadData(), port); }
    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> { server.stop(); done.countDown(); }));
        done.await();
    }

    /** Classpath resource stubs/server/data.json, else the file at -Dstub.data or stubs/server/data.json. */
    static JsonObject loadData() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream(DATA_RESOURCE);
        if (in == null) in = Files.newInputStream(Path.of(System.getProperty("stub.data", "stubs/server/data.json")));
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) { return JsonParser.parseReader(r).getAsJsonObject(); }
    }

    /** The data this server answers from; a test may change it (e.g. the current app version). */
    public synchronized JsonObject data() { return data; }

    // Views of the in-memory state, for tests.
    public synchronized int cartCount(String intNum) { List<JsonObject> c = carts.get(intNum); return c == null ? -1 : c.size(); }
    public synchronized String pushSetting(String intNum, String divNm) { JsonObject p = pushSettings.get(intNum); return p == null ? null : s(p, divNm); }
    public synchronized JsonObject device(String intNum) { return devices.get(intNum); }
    public synchronized String cartField(String intNum, int line, String field) { return s(carts.get(intNum).get(line), field); }

    // ---------------------------------------------------------------- ShopApi endpoints
    private void routes() {
        api.put("/api/appVersionCheck.do", p -> {
            JsonObject v = data.getAsJsonObject("versions").getAsJsonObject(or(p.get("deviceDiv"), "android").toLowerCase());
            if (v == null) return status("E0002", "지원하지 않는 기기입니다.");
            if (blank(p.get("version"))) return status("E0001", "버전 정보가 없습니다.");
            boolean older = compareVersions(p.get("version"), s(v, "version")) < 0;
            JsonObject o = status("00", null);
            o.add("resultData", o("version", s(v, "version"), "msg", older ? s(v, "msg") : "", "update", older ? "Y" : "N",
                    "path", s(v, "path"), "domain", baseUrl(), "splashPath", s(v, "splashPath")));
            return o;
        });
        api.put("/api/appRightMenus.do", p -> { JsonObject o = status("00", null); o.add("resultData", forDevice("rightMenus", p)); return o; });
        api.put("/api/appMenus.do", p -> forDevice("appMenus", p));
        api.put("/api/memberDevice.do", p -> {
            if (member(p.get("intNum")) == null) return status("E1001", "회원 정보를 찾을 수 없습니다.");
            if (blank(p.get("authToken"))) return status("E1002", "푸시 토큰이 없습니다.");
            devices.put(p.get("intNum"), o("deviceDiv", p.get("deviceDiv"), "deviceNm", p.get("deviceNm"), "authId", p.get("authId"), "authToken", p.get("authToken")));
            return status("00", "등록되었습니다.");
        });
        api.put("/api/memberPushSet.do", p -> {
            if (member(p.get("intNum")) == null) return status("E1001", "회원 정보를 찾을 수 없습니다.");
            if (!List.of(PUSH_DIVS).contains(p.get("divNm"))) return status("E1003", "알 수 없는 알림 항목입니다.");
            String yn = or(p.get("divYn"), "").toUpperCase();
            if (!yn.equals("Y") && !yn.equals("N")) return status("E1004", "알림 설정 값이 올바르지 않습니다.");
            pushSettings.get(p.get("intNum")).addProperty(p.get("divNm"), yn);
            return status("00", "설정되었습니다.");
        });
        api.put("/shop_api/dlv/banner_pop_list.do", p -> {
            JsonObject o = status("00", null);
            o.add("popUpList", current("popups"));
            o.add("bannerList", current("banners"));
            o.add("mbGreeting", o("content", s(data, "greeting")));
            return o;
        });
        api.put("/shop_api/dlv/mshipInfoAjax.do", p -> {
            JsonObject m = member(p.get("intNum"));
            if (m == null) return status("E1001", "회원 정보를 찾을 수 없습니다.");
            JsonObject card = m.getAsJsonObject("card"), st = m.getAsJsonObject("stamps");
            int crowns = i(st, "crowns");
            JsonObject crown = o("nextLvlCnt", String.valueOf(Math.max(0, i(st, "gradeTarget") - crowns)),
                    "freeCouponStand", s(st, "freeCouponStand"), "freeCouponCnt", String.valueOf(Math.max(1, i(st, "freeCouponStand")) - crowns % Math.max(1, i(st, "freeCouponStand"))),
                    "storeCrown", String.valueOf(crowns), "losCrown", s(st, "losCrown"), "nowGrade", s(m, "grade"));
            long coupons = objs(m, "coupons").stream().filter(c -> !usedCoupons.containsKey(s(c, "prmtId"))).count();
            JsonObject o = status("00", null);
            o.add("resultData", o("giftCardYn", card == null ? "N" : "Y", "barcodeNo", s(m, "barcodeNo"), "couponCnt", String.valueOf(coupons),
                    "rightImage", "/images/grade_" + s(m, "grade").toLowerCase() + ".png", "nowGrade", s(m, "grade"), "nextGrade", s(m, "nextGrade"),
                    "mbGreeting", o("content", s(m, "name") + "님, " + s(data, "greeting")), "pointAmt", s(m, "point"),
                    "giftcardId", s(card, "giftcardId"), "pinNo", s(card, "pinNo"), "mainCardYn", card == null ? "N" : "Y",
                    "mainCardNm", s(card, "mainCardNm"), "buyCardLink", "/web/giftCard.do", "loginYn", "Y", "name", s(m, "name"),
                    "mobileNum", s(m, "mobileNum"), "rightLink", "/web/gradeBenefit.do", "pinNoEnc", s(card, "pinNoEnc"), "crownInfo", crown));
            return o;
        });
        api.put("/shop_api/dlv/gift/cardBalanceAjax.do", p -> {
            for (JsonObject m : objs(data, "members")) {
                JsonObject card = m.getAsJsonObject("card");
                if (card == null || !s(card, "giftcardId").equals(p.get("giftcardId"))) continue;
                if (!s(card, "pinNoEnc").equals(p.get("pinNoEnc"))) return status("E7002", "카드 인증 정보가 올바르지 않습니다.");
                JsonObject o = status("0000", null);
                o.add("resultData", o("cardPoint", i(card, "balance")));
                return o;
            }
            return status("E7001", "카드 정보를 찾을 수 없습니다.");
        });
        api.put("/shop_api/dlv/prv_order_store.do", p -> {
            JsonObject m = member(p.get("regIntNum"));
            if (m == null) return result("E1001", "회원 정보를 찾을 수 없습니다.");
            JsonArray list = new JsonArray();
            for (JsonObject a : objs(m, "addresses")) {
                JsonObject row = a.deepCopy();
                row.addProperty("storeNm", s(find("stores", "storeCd", s(a, "storeCd")), "store"));
                list.add(row);
            }
            JsonObject o = result("0000", null);
            o.add("prvOrderStoreList", list);
            return o;
        });
        api.put("/shop_api/dlv/store/srch_store.do", p -> storeSearch(p, false));
        api.put("/shop_api/smt/srch_store.do", p -> storeSearch(p, true));
        api.put("/shop_api/dlv/menu/maindisp_lclass.do", p -> {
            JsonObject store = find("stores", "storeCd", p.get("storeCd"));
            if (store == null) return result("I2005", "매장 정보를 찾을 수 없습니다.");
            JsonObject d = data.getAsJsonObject("mainDisplay");
            JsonArray menus = new JsonArray();
            for (JsonElement idx : d.getAsJsonArray("menus")) {
                JsonObject menu = find("menus", "menuIdx", idx.getAsString());
                if (menu != null && sells(store, menu)) menus.add(menuRow(menu));
            }
            JsonArray classes = new JsonArray();
            for (JsonObject lc : objs(data, "lClasses")) {
                if (objs(data, "menus").stream().noneMatch(mn -> s(mn, "lClassIdx").equals(s(lc, "lClassIdx")) && sells(store, mn))) continue;
                classes.add(o("classDiv", s(lc, "classDiv"), "lClassIdx", s(lc, "lClassIdx"), "lClassNm", s(lc, "lClassNm"),
                        "lClassDispSeq", s(lc, "dispSeq"), "mClassCnt", lc.getAsJsonArray("mClasses").size()));
            }
            JsonObject o = result("0000", null);
            o.add("mainDisp", o("menuExhibitIdx", s(d, "menuExhibitIdx"), "title", s(d, "title"), "startYmd", s(d, "startYmd"),
                    "closeYmd", s(d, "closeYmd"), "startTm", s(d, "startTm"), "closeTm", s(d, "closeTm"), "dispYn", s(d, "dispYn"),
                    "delYn", s(d, "delYn"), "menuCnt", menus.size(), "menuList", menus));
            o.addProperty("lClassListCnt", classes.size());
            o.add("lClassList", classes);
            return o;
        });
        api.put("/shop_api/dlv/menu/srch_menus.do", p -> {
            JsonObject store = find("stores", "storeCd", p.get("storeCd"));
            if (store == null) return result("I2005", "매장 정보를 찾을 수 없습니다.");
            JsonObject lc = find("lClasses", "lClassIdx", p.get("lClassIdx"));
            if (lc == null) return result("E2002", "분류 정보를 찾을 수 없습니다.");
            JsonArray mList = new JsonArray();
            for (JsonObject mc : objs(lc, "mClasses")) {
                JsonArray menus = new JsonArray();
                for (JsonObject menu : objs(data, "menus"))
                    if (s(menu, "mClassIdx").equals(s(mc, "mClassIdx")) && sells(store, menu)) menus.add(menuRow(menu));
                mList.add(o("classDiv", s(lc, "classDiv"), "lClassIdx", s(lc, "lClassIdx"), "lClassNm", s(lc, "lClassNm"),
                        "mClassIdx", s(mc, "mClassIdx"), "mClassNm", s(mc, "mClassNm"), "mClassDispSeq", s(mc, "dispSeq"),
                        "menuCnt", menus.size(), "menuList", menus));
            }
            JsonObject o = result("0000", null);
            o.add("lClass", o("classDiv", s(lc, "classDiv"), "lClassIdx", s(lc, "lClassIdx"), "lClassNm", s(lc, "lClassNm"),
                    "lClassDispSeq", s(lc, "dispSeq"), "mClassCnt", mList.size(), "mClassList", mList));
            return o;
        });
        api.put("/shop_api/dlv/menu/srch_items.do", p -> {
            JsonObject store = find("stores", "storeCd", p.get("storeCd"));
            JsonObject menu = find("menus", "menuIdx", p.get("menuIdx"));
            if (menu == null) return result("E2003", "메뉴 정보를 찾을 수 없습니다.");
            if (store == null) return result("I2005", "매장 정보를 찾을 수 없습니다.");
            if (!sells(store, menu)) return result("I2003", "현재 매장에서 주문할 수 없는 메뉴입니다.");
            JsonArray sections = new JsonArray();
            if (menu.has("sections")) {
                for (JsonObject sec : objs(menu, "sections")) sections.add(section(find("menus", "menuIdx", s(sec, "menuIdx")), s(store, "storeCd"), s(sec, "subGrcode")));
            } else sections.add(section(menu, s(store, "storeCd"), ""));
            JsonObject rm = menuRow(menu);
            // Only a set has an item code of its own; for other menus the app sends the item chosen.
            if (!menu.has("mainItemCd")) rm.addProperty("itemCd", "");
            rm.addProperty("lClassIdx", s(menu, "lClassIdx"));
            rm.addProperty("sectionCnt", sections.size());
            rm.add("sectionList", sections);
            JsonObject o = result("0000", null);
            o.add("menu", rm);
            return o;
        });
        api.put("/shop_api/dlv/cart/cart_count.do", p -> {
            if (member(p.get("regIntNum")) == null) return result("E1001", "회원 정보를 찾을 수 없습니다.");
            JsonObject o = result("0000", null);
            o.addProperty("cartCnt", carts.get(p.get("regIntNum")).size());
            return o;
        });
        api.put("/shop_api/dlv/cart/addmenu_cart.do", this::addToCart);
        api.put("/shop_api/dlv/cart/srch_cart_coupon.do", this::cartCoupons);
        api.put("/shop_api/dlv/order/srch_order_info.do", p -> {
            JsonObject order = find("orders", "orderNo", p.get("orderNo"));
            if (order == null) return result("E4001", "주문 정보를 찾을 수 없습니다.");
            JsonObject store = find("stores", "storeCd", s(order, "storeCd"));
            JsonObject o = result("0000", null);
            o.add("order", orderView(order, store));
            o.add("store", o("storeNm", s(store, "store"), "tel", s(store, "tel")));
            return o;
        });
        api.put("/shop_api/dlv/disp/srch_origin.do", p -> {
            String today = today();
            for (JsonObject og : objs(data, "origins")) {
                if (s(og, "startDt").compareTo(today) > 0 || s(og, "closeDt").compareTo(today) < 0) continue;
                JsonObject o = og.deepCopy();
                o.addProperty("statusCode", "00");
                return o;
            }
            return status("I5001", "현재 게시 중인 원산지 정보가 없습니다.");
        });
        api.put("/shop_api/smt/srch_cake_list.do", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : objs(data, "cakes"))
                list.add(o("menuIdx", i(c, "menuIdx"), "menuDiv", s(c, "menuDiv"), "menuNm", s(c, "menuNm"), "engMenuNm", s(c, "engMenuNm"),
                        "menuSmr", s(c, "menuSmr"), "menuCmt", s(c, "menuCmt"), "oFileNm", s(c, "img"), "sFileNm", s(c, "img"),
                        "reserveYn", s(c, "reserveYn"), "dispPrice", i(c, "dispPrice")));
            JsonObject o = result("0000", null);
            o.add("menuList", list);
            return o;
        });
        api.put("/shop_api/smt/srch_cake_detail.do", p -> {
            JsonObject c = find("cakes", "menuIdx", p.get("menuIdx"));
            if (c == null) return result("E6001", "케이크 정보를 찾을 수 없습니다.");
            JsonObject co = data.getAsJsonObject("cakeOptions"), cg = co.getAsJsonObject("candleGroup");
            JsonArray opts = new JsonArray();
            // Number candles in the order of the app's candle spinners: 1 … 9, then 0.
            for (int n = 0; n < i(cg, "count"); n++)
                opts.add(o("itemCd", s(c, "itemCd"), "optGrIdx", i(cg, "optGrIdx"), "optGrNm", s(cg, "optGrNm"), "dispSeq", n + 1,
                        "optGrCd", s(cg, "optGrCd"), "optCd", s(cg, "optGrCd") + "-" + (n + 1) % 10, "optNm", s(cg, "optGrNm") + " " + (n + 1) % 10,
                        "salePrice", i(cg, "price"), "qty", "0", "optImg", String.format(s(cg, "img"), (n + 1) % 10)));
            for (JsonObject other : objs(co, "others")) { JsonObject x = other.deepCopy(); x.addProperty("itemCd", s(c, "itemCd")); opts.add(x); }
            // All options go out in display order (dispSeq).
            List<JsonObject> byDispSeq = objs(o("optList", opts), "optList");
            byDispSeq.sort(Comparator.comparingInt(x -> i(x, "dispSeq")));
            JsonArray ordered = new JsonArray();
            byDispSeq.forEach(ordered::add);
            JsonObject o = result("0000", null);
            o.add("menu", o("menuIdx", i(c, "menuIdx"), "menuDiv", s(c, "menuDiv"), "menuNm", s(c, "menuNm"), "cakeSaleDiv", s(c, "cakeSaleDiv"),
                    "engMenuNm", s(c, "engMenuNm"), "menuSmr", s(c, "menuSmr"), "menuCmt", s(c, "menuCmt"), "oFileNm", s(c, "img"),
                    "sFileNm", s(c, "img"), "dispPrice", i(c, "dispPrice"), "itemCd", s(c, "itemCd"), "itemNm", s(c, "itemNm"),
                    "reserveYn", s(c, "reserveYn"), "optList", ordered));
            return o;
        });
    }

    private JsonElement storeSearch(Map<String, String> p, boolean pickup) {
        double[] at = locate(p.get("lat"), p.get("lon"), p.get("address"));
        if (at == null) return result("I1002", "주소의 위치를 확인할 수 없습니다. 주소를 다시 검색해 주세요.");
        String menuIdx = p.get("menuIdx");
        boolean byMenu = !blank(menuIdx) && !"0".equals(menuIdx);
        double radius = pickup ? d(data, "pickupRadiusKm") : d(data, "deliveryRadiusKm");
        List<Object[]> hits = new ArrayList<>();
        for (JsonObject st : objs(data, "stores")) {
            if (!"Y".equals(s(st, pickup ? "pickupYn" : "dlvYn"))) continue;
            if (byMenu && (pickup ? !contains(st.getAsJsonArray("cakes"), menuIdx) : !sells(st, find("menus", "menuIdx", menuIdx)))) continue;
            double km = km(at[0], at[1], d(st, "lat"), d(st, "lon"));
            if (km <= radius) hits.add(new Object[]{km, st});
        }
        hits.sort(Comparator.comparingDouble(h -> (Double) h[0]));
        if (hits.isEmpty()) return result("I1001", pickup ? "픽업 가능한 매장이 없습니다." : "배달 가능한 매장이 없습니다.");
        JsonArray list = new JsonArray();
        for (Object[] h : hits) {
            JsonObject st = (JsonObject) h[1];
            JsonObject row = o("storeCd", s(st, "storeCd"), "orderStartTm", s(st, "orderStartTm"), "orderCloseTm", s(st, "orderCloseTm"),
                    "posNo", s(st, "posNo"), "store", s(st, "store"), "address", s(st, "address"), "tel", s(st, "tel"),
                    "internet", s(st, "internet"), "terrace", s(st, "terrace"), "allday", s(st, "allday"), "smoking", s(st, "smoking"),
                    "location", s(st, "location"), "business", s(st, "business"), "xcoordinates", s(st, "lat"), "ycoordinates", s(st, "lon"),
                    "deliveryFee", s(st, "deliveryFee"), "distance", String.valueOf(Math.round((Double) h[0] * 1000)), "specialYn", s(st, "specialYn"),
                    "fname", s(st, "photo"), "overseas", "N");
            if (pickup) {
                LocalDate first = LocalDate.now(ZoneId.of("Asia/Seoul")).plusDays(i(st, "pickupLeadDays"));
                JsonArray closed = new JsonArray();
                for (int n = 0; n <= 16; n++) {
                    LocalDate day = first.plusDays(n);
                    if (contains(st.getAsJsonArray("closedWeekdays"), day.getDayOfWeek().name())) closed.add(ymd(day));
                }
                while (contains(st.getAsJsonArray("closedWeekdays"), first.getDayOfWeek().name())) first = first.plusDays(1);
                row.addProperty("pickUpDt", ymd(first));
                row.addProperty("possiblePickUpDt", ymd(first));
                row.addProperty("photo1", s(st, "photo"));
                row.add("exceptPickUpDtList", closed);
            } else row.addProperty("openYn", s(st, "openYn"));
            list.add(row);
        }
        JsonObject o = result("0000", null);
        o.addProperty("storeCnt", list.size());
        o.add("storeList", list);
        return o;
    }

    /** lat/lon when both parse, else the coordinates of a data-file address the text names. */
    private double[] locate(String lat, String lon, String address) {
        try { return new double[]{Double.parseDouble(lat), Double.parseDouble(lon)}; } catch (RuntimeException ignored) { }
        if (blank(address)) return null;
        String q = norm(address);
        for (JsonObject a : objs(data, "addresses")) {
            String road = norm(s(a.getAsJsonObject("road"), "address_name")), jibun = norm(s(a, "address_name"));
            if (q.contains(road) || q.contains(jibun) || road.contains(q) || jibun.contains(q)) return new double[]{d(a, "y"), d(a, "x")};
        }
        return null;
    }

    private JsonElement addToCart(Map<String, String> p) {
        String who = p.get("regIntNum");
        JsonObject m = member(who);
        if (m == null) return result("E1001", "회원 정보를 찾을 수 없습니다.");
        JsonObject menu = find("menus", "menuIdx", p.get("menuIdx"));
        if (menu == null) return result("E2003", "메뉴 정보를 찾을 수 없습니다.");
        List<String> itemCds = new ArrayList<>(), setItemCds = new ArrayList<>();
        if (menu.has("sections")) {
            itemCds.add(s(menu, "mainItemCd"));
            for (JsonObject sec : objs(menu, "sections")) for (JsonObject it : objs(find("menus", "menuIdx", s(sec, "menuIdx")), "items")) setItemCds.add(s(it, "itemCd"));
        } else for (JsonObject it : objs(menu, "items")) itemCds.add(s(it, "itemCd"));
        if (!itemCds.contains(p.get("itemCd"))) return result("I3001", "선택한 상품 정보가 올바르지 않습니다.");
        for (String cd : split(p.get("setItemCds"))) if (!setItemCds.contains(cd)) return result("I3001", "세트 구성 상품 정보가 올바르지 않습니다.");
        int qty;
        try { qty = Integer.parseInt(or(p.get("qty"), "1")); } catch (NumberFormatException e) { qty = 0; }
        if (qty < 1 || qty > 99) return result("I3002", "수량은 1~99개까지 선택할 수 있습니다.");
        for (String cd : split(p.get("optCd")))
            if (objs(data, "optGroups").stream().noneMatch(g -> objs(g, "opts").stream().anyMatch(op -> s(op, "optCd").equals(cd))))
                return result("I3003", "선택한 옵션 정보가 올바르지 않습니다.");
        String prmtId = p.get("prmtId");
        if (!blank(prmtId)) {
            if (objs(m, "coupons").stream().noneMatch(c -> s(c, "prmtId").equals(prmtId)) || usedCoupons.containsKey(prmtId))
                return result("I3004", "사용할 수 없는 쿠폰입니다.");
            usedCoupons.put(prmtId, who);
        }
        List<JsonObject> cart = carts.get(who);
        if (cart.size() >= 20) return result("I3005", "장바구니에는 최대 20개까지 담을 수 있습니다.");
        cart.add(o("menuIdx", s(menu, "menuIdx"), "itemCd", p.get("itemCd"), "qty", qty, "menuDiv", s(menu, "menuDiv"),
                "optGrCd", or(p.get("optGrCd"), ""), "optCd", or(p.get("optCd"), ""), "setItemCds", or(p.get("setItemCds"), ""),
                "couponItemCd", or(p.get("couponItemCd"), ""), "prmtId", or(prmtId, "")));
        JsonObject o = result("0000", "장바구니에 담았습니다.");
        o.addProperty("cartCnt", cart.size());
        return o;
    }

    private JsonElement cartCoupons(Map<String, String> p) {
        JsonObject m = member(p.get("regIntNum"));
        if (m == null) return result("E1001", "회원 정보를 찾을 수 없습니다.");
        String grade = or(p.get("nowGrade"), s(m, "grade"));
        String lClass = p.get("lClassIdx"), size = or(p.get("beverageSize"), "");
        JsonObject item = item(p.get("itemCd"));
        if (blank(lClass) && item != null) lClass = s(find("menus", "menuIdx", s(item, "menuIdx")), "lClassIdx");
        if (item != null && blank(size)) size = s(item, "size");
        JsonArray shot = new JsonArray(), syrup = new JsonArray(), sizeUp = new JsonArray();
        for (JsonObject c : objs(m, "coupons")) {
            if (usedCoupons.containsKey(s(c, "prmtId")) || !contains(c.getAsJsonArray("grades"), grade)) continue;
            if (!contains(c.getAsJsonArray("lClasses"), lClass)) continue;
            if (c.has("sizes") && !contains(c.getAsJsonArray("sizes"), size)) continue;
            JsonObject row = o("prmtId", s(c, "prmtId"), "itemCd", s(c, "itemCd"), "salePrice", s(c, "salePrice"), "optGrCd", s(c, "optGrCd"),
                    "optNm", s(c, "optNm"), "optCd", s(c, "optCd"), "optNmDiv", s(c, "optNmDiv"));
            switch (s(c, "type")) {
                case "addShot": shot.add(row); break;
                case "addSyrup": syrup.add(row); break;
                default: sizeUp.add(row);
            }
        }
        JsonObject o = result("0000", null);
        o.addProperty("cartCnt", carts.get(s(m, "intNum")).size());
        o.add("addShotList", shot);
        o.add("addSyrupList", syrup);
        o.add("sizeUpList", sizeUp);
        return o;
    }

    private JsonObject orderView(JsonObject order, JsonObject store) {
        int total = 0, qty = 0;
        JsonArray lines = new JsonArray();
        for (JsonObject line : objs(order, "menus")) {
            JsonObject it = item(s(line, "itemCd"));
            total += Integer.parseInt(s(it, "price")) * i(line, "qty");
            qty += i(line, "qty");
            lines.add(o("itemNm", s(it, "itemNm"), "orderQty", i(line, "qty")));
        }
        int pay = total - i(order, "totDcPrice") + i(order, "deliveryFee"), vat = Math.round(pay / 11f);
        return o("orderNo", s(order, "orderNo"), "regIntNum", s(order, "regIntNum"), "storeCd", s(order, "storeCd"), "storeNm", s(store, "store"),
                "storeAddr", s(store, "address"), "tel", s(store, "tel"), "orderStateDiv", s(order, "orderStateDiv"), "payDiv", s(order, "payDiv"),
                "orderYmd", s(order, "orderYmd"), "orderTm", s(order, "orderTm"), "regDate", s(order, "orderYmd") + s(order, "orderTm"),
                "deliveryTm", s(order, "deliveryTm"), "billNo", s(order, "billNo"), "posApiYn", s(order, "posApiYn"), "totOrdPrice", total,
                "totOrdQty", qty, "totDcPrice", i(order, "totDcPrice"), "totEnrPrice", i(order, "deliveryFee"), "payPrice", pay,
                "grdInPrice", pay, "vatInPrice", vat, "netInPrice", pay - vat, "grdOutPrice", 0, "vatOutPrice", 0, "netOutPrice", 0, "menuList", lines);
    }

    private JsonObject menuRow(JsonObject menu) {
        String main = menu.has("mainItemCd") ? s(menu, "mainItemCd") : objs(menu, "items").stream()
                .filter(it -> "Y".equals(s(it, "main"))).map(it -> s(it, "itemCd")).findFirst().orElse("");
        return o("mClassIdx", s(menu, "mClassIdx"), "menuIdx", s(menu, "menuIdx"), "menuDiv", s(menu, "menuDiv"), "menuNm", s(menu, "menuNm"),
                "engMenuNm", s(menu, "engMenuNm"), "menuSmr", s(menu, "menuSmr"), "menuCmt", s(menu, "menuCmt"), "oFileNm", s(menu, "img"),
                "sFileNm", s(menu, "img"), "startTm", s(menu, "newYn"), "closeTm", s(menu, "hotIce"), "dispPrice", s(menu, "dispPrice"),
                "mainPrice", s(menu, "dispPrice"), "subRole", "A", "subGrcode", "", "optCd", "", "optGrCd", "", "itemCd", main,
                "sectionCnt", menu.has("sections") ? menu.getAsJsonArray("sections").size() : 1);
    }

    private JsonObject section(JsonObject menu, String storeCd, String subGrcode) {
        JsonArray items = new JsonArray();
        for (JsonObject it : objs(menu, "items")) {
            JsonArray opts = new JsonArray();
            for (JsonElement gcd : it.getAsJsonArray("opts")) {
                JsonObject g = find("optGroups", "optGrCd", gcd.getAsString());
                int seq = 0;
                for (JsonObject op : objs(g, "opts"))
                    opts.add(o("itemCd", s(it, "itemCd"), "optGrIdx", s(g, "optGrIdx"), "optGrIdx2", s(g, "optGrIdx"), "optGrNm", s(g, "optGrNm"),
                            "optGrCd", s(g, "optGrCd"), "optCd", s(op, "optCd"), "optDiv", s(g, "optDiv"), "optNm", s(op, "optNm"),
                            "optGrDispSeq", s(g, "dispSeq"), "optSalePrice", s(op, "price"), "optDispSeq", String.valueOf(++seq), "optItemCd", s(op, "optItemCd")));
            }
            items.add(o("store_cd", storeCd, "itemCd", s(it, "itemCd"), "itemDiv", blank(s(it, "att")) ? "F" : "B", "itemMainYn", or(s(it, "main"), "N"),
                    "itemNm", s(it, "itemNm"), "beverageAtt", s(it, "att"), "beverageSize", s(it, "size"),
                    "salePrice", String.valueOf(Integer.parseInt(s(it, "price")) - Integer.parseInt(s(menu, "dispPrice"))),
                    "startDt", "20240101", "closeDt", "99991231", "vatYn", "Y", "vatRule", "IN", "vatInRate", "10", "vatOutRate", "0",
                    "menuIdx", s(menu, "menuIdx"), "optCnt", opts.size(), "optList", opts));
        }
        return o("scMenuIdx", s(menu, "menuIdx"), "scMenuDiv", s(menu, "menuDiv"), "scMenuNm", s(menu, "menuNm"), "scEngMenuNm", s(menu, "engMenuNm"),
                "scMenuSmr", s(menu, "menuSmr"), "scMenuCmt", s(menu, "menuCmt"), "scOFileNm", s(menu, "img"), "scSFileNm", s(menu, "img"),
                "scStartTm", s(menu, "newYn"), "scCloseTm", s(menu, "hotIce"), "scMenuPrice", s(menu, "dispPrice"), "subGrcode", subGrcode,
                "itemCnt", items.size(), "itemList", items);
    }

    // ---------------------------------------------------------------- local search API
    private JsonElement localSearch(Map<String, String> p, boolean address) throws BadRequest {
        // Answers without looking at any Authorization header, while the public local search
        // service refuses a request that lacks its REST API key with status 401.
        String q = p.get("query");
        if (blank(q)) throw new BadRequest("query parameter required");
        int page = clamp(p.get("page"), 1, 1, 45), size = clamp(p.get("size"), address ? 10 : 15, 1, address ? 30 : 15);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject a : objs(data, address ? "addresses" : "places")) {
            JsonObject road = a.getAsJsonObject("road");
            String roadName = address ? s(road, "address_name") : s(a, "road_address_name");
            String hay = address ? s(a, "address_name") + " " + roadName
                    : s(a, "place_name") + " " + s(a, "category_name") + " " + s(a, "address_name") + " " + roadName;
            if (!matches(hay, q)) continue;
            // Keyword hits keep the data file's order, and the radius, rect, category_group_code
            // and sort parameters are ignored, while the public local search service filters and
            // ranks keyword results by them.
            if (!address) {
                JsonObject doc = a.deepCopy();
                doc.addProperty("place_url", "/place/" + s(a, "id"));
                double[] from = locate(p.get("y"), p.get("x"), null);
                doc.addProperty("distance", from == null ? "" : String.valueOf(Math.round(km(from[0], from[1], d(a, "y"), d(a, "x")) * 1000)));
                hits.add(doc);
                continue;
            }
            boolean byRoad = matches(roadName, q);
            hits.add(o("address_name", byRoad ? roadName : s(a, "address_name"), "address_type", byRoad ? "ROAD_ADDR" : "REGION_ADDR",
                    "x", s(a, "x"), "y", s(a, "y"),
                    "address", o("address_name", s(a, "address_name"), "region_1depth_name", s(a, "r1"), "region_2depth_name", s(a, "r2"),
                            "region_3depth_name", s(a, "r3"), "region_3depth_h_name", s(a, "r3"), "h_code", s(a, "h_code"), "b_code", s(a, "b_code"),
                            "mountain_yn", "N", "main_address_no", s(a, "main_no"), "sub_address_no", s(a, "sub_no"), "x", s(a, "x"), "y", s(a, "y")),
                    "road_address", o("address_name", roadName, "region_1depth_name", s(a, "r1"), "region_2depth_name", s(a, "r2"),
                            "region_3depth_name", s(a, "r3"), "road_name", s(road, "road_name"), "underground_yn", "N",
                            "main_building_no", s(road, "main_no"), "sub_building_no", s(road, "sub_no"), "building_name", s(road, "building_name"),
                            "zone_no", s(road, "zone_no"), "x", s(a, "x"), "y", s(a, "y"))));
        }
        int pageable = Math.min(hits.size(), 45 * size), from = Math.min((page - 1) * size, pageable);
        JsonArray docs = new JsonArray();
        hits.subList(from, Math.min(from + size, pageable)).forEach(docs::add);
        return o("meta", o("total_count", hits.size(), "pageable_count", pageable, "is_end", page * size >= pageable), "documents", docs);
    }

    // ---------------------------------------------------------------- web pages
    private String page(String path, Map<String, String> p) {
        StringBuilder extra = new StringBuilder();
        String title = path.substring(path.lastIndexOf('/') + 1);
        String who = p.get("regIntNum");
        if (path.endsWith("/dlvOrder/cartList.do")) {
            title = "장바구니";
            extra.append("<p id=\"store\">").append(esc(s(find("stores", "storeCd", p.get("storeCd")), "store"))).append("</p><ul id=\"cart\">");
            for (JsonObject line : carts.getOrDefault(who, List.of()))
                extra.append("<li data-item=\"").append(esc(s(line, "itemCd"))).append("\">").append(esc(s(item(s(line, "itemCd")), "itemNm")))
                        .append(" x ").append(s(line, "qty")).append("</li>");
            extra.append("</ul>");
        } else if (path.endsWith("/dlvOrder/orderList.do")) {
            title = "주문 내역";
            extra.append("<ul id=\"orders\">");
            for (JsonObject order : objs(data, "orders"))
                if (s(order, "regIntNum").equals(who)) extra.append("<li data-order=\"").append(esc(s(order, "orderNo"))).append("\">")
                        .append(esc(s(order, "orderNo"))).append(" ").append(esc(s(order, "content"))).append("</li>");
            extra.append("</ul>");
        } else if (path.endsWith("/dlvOrder/orderView.do")) {
            title = "영수증";
            JsonObject order = find("orders", "orderNo", p.get("orderNo"));
            if (order == null || !s(order, "regIntNum").equals(who)) extra.append("<p id=\"error\">주문 정보를 찾을 수 없습니다.</p>");
            else {
                JsonObject v = orderView(order, find("stores", "storeCd", s(order, "storeCd")));
                extra.append("<p id=\"storeNm\">").append(esc(s(v, "storeNm"))).append("</p><ul id=\"menus\">");
                for (JsonObject l : objs(v, "menuList")) extra.append("<li>").append(esc(s(l, "itemNm"))).append(" x ").append(s(l, "orderQty")).append("</li>");
                extra.append("</ul><p id=\"payPrice\">").append(s(v, "payPrice")).append("</p>");
            }
        } else if (path.endsWith("/smtOrder/smtPickUpOrderInfo.do") || path.endsWith("/smtOrder/smtDlvOrderInfo.do")) {
            title = path.endsWith("smtPickUpOrderInfo.do") ? "케이크 픽업 주문" : "케이크 배달 주문";
            JsonObject cake = find("cakes", "menuIdx", p.get("menuIdx"));
            extra.append("<p id=\"cake\">").append(esc(s(cake, "menuNm"))).append("</p>");
            if (!blank(p.get("storeCd"))) extra.append("<p id=\"store\">").append(esc(s(find("stores", "storeCd", p.get("storeCd")), "store"))).append("</p>");
        } else if (path.endsWith("/smt/cakeNotice.do")) {
            title = "케이크 예약 안내";
            extra.append("<p id=\"notice\">").append(esc(s(data, "cakeNotice"))).append("</p>");
        } else if (path.endsWith("/smtMypage/smtCakeOrderList.do")) title = "케이크 주문 내역";
        else if (path.endsWith("/main.do")) title = "메인";
        else if (path.endsWith("/web/login.do")) {
            // The sign-in service: a member's number or login id posted → the member's UserData for the app's bridge.
            title = "로그인";
            JsonObject m = blank(p.get("intNum")) ? find("members", "loginId", p.get("loginId")) : member(p.get("intNum"));
            if (m != null) extra.append(bridge("login::" + GSON.toJson(userData(m, p.get("autoLoginYn")))));
            else if (p.containsKey("intNum") || p.containsKey("loginId")) extra.append("<p id=\"error\">회원 정보를 찾을 수 없습니다.</p>");
            else extra.append("<form method=\"post\"><input name=\"loginId\"><input type=\"checkbox\" name=\"autoLoginYn\" value=\"Y\"></form>");
        } else if (path.endsWith("/web/logout.do")) {
            title = "로그아웃";
            extra.append(bridge("logout"));
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(esc(title))
                .append("</title></head><body><h1>").append(esc(title)).append("</h1><p id=\"path\">").append(esc(path)).append("</p><dl id=\"params\">");
        p.forEach((k, v) -> html.append("<dt>").append(esc(k)).append("</dt><dd id=\"param-").append(esc(k)).append("\">").append(esc(v)).append("</dd>"));
        return html.append("</dl>").append(extra).append("</body></html>").toString();
    }

    /** The page's script: the app's message (URL-encoded, "::"-separated), then on to the main page. */
    private static String bridge(String action) {
        return "<script>AppBridge.postMessage(\"" + URLEncoder.encode("app::" + action, StandardCharsets.UTF_8) + "\");location.replace(\"/main.do\");</script>";
    }

    private JsonObject userData(JsonObject m, String autoLoginYn) {
        JsonObject user = o("intNum", i(m, "intNum"), "strLoginID", s(m, "loginId"), "strLoginName", s(m, "name"), "strLoginGrade", s(m, "grade"),
                "memberPush", pushSettings.get(s(m, "intNum")).deepCopy(), "strAutoLoginYn", or(autoLoginYn, "N"), "apiUrl", baseUrl());
        return o("method", "POST", "status", "OK", "statusCode", "00", "dateTime", today(), "api", "/web/login.do", "resultCd", "0000", "resultData", user);
    }

    // ---------------------------------------------------------------- HTTP plumbing
    private static final class BadRequest extends Exception { BadRequest(String m) { super(m); } }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            Map<String, String> p = new LinkedHashMap<>();
            String type = or(ex.getRequestHeaders().getFirst("Content-Type"), "");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!type.contains("json")) parseForm(body, p);
            parseForm(ex.getRequestURI().getRawQuery(), p);
            Function<Map<String, String>, JsonElement> route = api.get(path);
            if (route != null) {
                JsonElement out;
                synchronized (this) { out = route.apply(p); }
                send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(absolute(out)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/v2/local/search/address.json") || path.startsWith("/v2/local/search/keyword.json")) {
                try {
                    JsonElement out;
                    synchronized (this) { out = localSearch(p, path.contains("address")); }
                    send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(absolute(out)).getBytes(StandardCharsets.UTF_8));
                } catch (BadRequest e) {
                    send(ex, 400, "application/json; charset=UTF-8", GSON.toJson(o("errorType", "MissingParameter", "message", e.getMessage())).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/images/")) {
                send(ex, 200, "image/png", PNG);
            } else if (path.endsWith(".do") && !path.startsWith("/api/") && !path.startsWith("/shop_api/")) {
                String html;
                synchronized (this) { html = page(path, p); }
                send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject err = o("statusCode", "E404", "resultCd", "E404", "msg", "not found: " + path);
                send(ex, 404, "application/json; charset=UTF-8", GSON.toJson(err).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=UTF-8", GSON.toJson(o("statusCode", "E500", "resultCd", "E500", "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (blank(raw)) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Copies the answer with every server-relative path ("/images/x.png") turned into an absolute URL. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); e.getAsJsonArray().forEach(x -> a.add(absolute(x))); return a; }
        if (e.isJsonObject()) { JsonObject o = new JsonObject(); e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), absolute(en.getValue()))); return o; }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/")) return new JsonPrimitive(baseUrl() + e.getAsString());
        return e;
    }

    // ---------------------------------------------------------------- data helpers
    private JsonObject member(String intNum) { return blank(intNum) ? null : find("members", "intNum", intNum); }

    private JsonObject find(String list, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : objs(data, list)) if (s(o, key).equals(value)) return o;
        return null;
    }

    /** The item with that code, with its menu's menuIdx added. */
    private JsonObject item(String itemCd) {
        for (JsonObject menu : objs(data, "menus"))
            for (JsonObject it : objs(menu, "items"))
                if (s(it, "itemCd").equals(itemCd)) { JsonObject x = it.deepCopy(); x.addProperty("menuIdx", s(menu, "menuIdx")); return x; }
        return null;
    }

    private static boolean sells(JsonObject store, JsonObject menu) {
        return menu != null && !contains(store.getAsJsonArray("excludeMenus"), s(menu, "menuIdx"));
    }

    private JsonArray forDevice(String list, Map<String, String> p) {
        String dev = or(p.get("deviceDiv"), "android");
        JsonArray out = new JsonArray();
        for (JsonObject o : objs(data, list)) if ("ALL".equals(s(o, "deviceDiv")) || s(o, "deviceDiv").equalsIgnoreCase(dev)) out.add(o.deepCopy());
        return out;
    }

    private JsonArray current(String list) {
        String today = today();
        JsonArray out = new JsonArray();
        for (JsonObject b : objs(data, list))
            if (s(b, "startYmd").compareTo(today) <= 0 && s(b, "closeYmd").compareTo(today) >= 0) out.add(o("imgUrl", s(b, "imgUrl"), "link", s(b, "link")));
        return out;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int n = 0; n < Math.max(x.length, y.length); n++) {
            int c = Integer.compare(n < x.length ? lead(x[n]) : 0, n < y.length ? lead(y[n]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static int lead(String part) {
        String digits = part.replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits.length() > 9 ? digits.substring(0, 9) : digits);
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(h));
    }

    private static boolean matches(String hay, String query) {
        String h = norm(hay);
        for (String token : query.trim().split("\\s+")) if (!h.contains(norm(token))) return false;
        return true;
    }

    private static JsonObject status(String code, String msg) { return o("statusCode", code, "msg", msg); }
    private static JsonObject result(String code, String msg) { return o("resultCd", code, "msg", msg); }

    /** JsonObject from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            Object v = kv[n + 1];
            String k = (String) kv[n];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(k)) o.getAsJsonArray(k).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static String s(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }
    private static int i(JsonObject o, String k) { String v = s(o, k); return v.isEmpty() ? 0 : Integer.parseInt(v); }
    private static double d(JsonObject o, String k) { return Double.parseDouble(s(o, k)); }
    private static boolean contains(JsonArray a, String v) { return a != null && v != null && a.contains(new JsonPrimitive(v)); }
    private static boolean blank(String v) { return v == null || v.trim().isEmpty() || v.equals("null"); }
    private static String or(String v, String fallback) { return blank(v) ? fallback : v; }
    private static String norm(String v) { return v.replaceAll("\\s+", "").toLowerCase(); }
    private static List<String> split(String v) { List<String> out = new ArrayList<>(); if (!blank(v)) for (String x : v.split(",")) if (!x.isBlank()) out.add(x.trim()); return out; }
    private static String today() { return ymd(LocalDate.now(ZoneId.of("Asia/Seoul"))); }
    private static String ymd(LocalDate d) { return d.format(DateTimeFormatter.BASIC_ISO_DATE); }
    private static int clamp(String v, int dflt, int lo, int hi) {
        try { return Math.max(lo, Math.min(hi, Integer.parseInt(v))); } catch (RuntimeException e) { return dflt; }
    }
    private static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
