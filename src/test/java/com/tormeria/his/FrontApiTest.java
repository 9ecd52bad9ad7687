/*
 * End-to-end tests that start the service on a random port, point its HIS address at an in-process
 * HisStub, and post JSON envelopes to each endpoint. Helpers wrap bodies with transaction id t1,
 * check that id comes back, and either require code "1" or match code "0" with an exact message.
 * Card numbers come from a shared counter, because registering one number twice is refused. Later
 * calls in a test reuse ids from earlier replies, so each test's steps must run in order.
 */
package com.tormeria.his;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.his.stub.HisStub;

import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 各接口经运行中的服务调用 HIS 替身
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ExtendWith(OutputCaptureExtension.class)
class FrontApiTest {

    /**
     * Appended to a 14-digit prefix; the first card is ...1001, an 18-character number, and later
     * ones count up.
     */
    private static final AtomicInteger CARDS = new AtomicInteger(1000);

    @Autowired
    private TestRestTemplate rest;

    /**
     * Runs before the context starts, so node.remote-url binds to NodeConfig.remoteUrl with the
     * stub's actual port; the trailing slash lets a trade code be appended.
     */
    @DynamicPropertySource
    static void his(DynamicPropertyRegistry registry) throws Exception {
        HisStub his = new HisStub(0);
        registry.add("node.remote-url", () -> "http://127.0.0.1:" + his.getPort() + "/");
    }

    /**
     * Sends the body inside the envelope and asserts the transaction id comes back, on errors as
     * well as successes.
     */
    private JSONObject post(String path, String body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The body is spliced in raw, so callers pass JSON text, and the literal null sends a null
        // body.
        String answer = rest.postForObject(path, new HttpEntity<>("{\"transactionId\":\"t1\",\"body\":" + body + "}", headers), String.class);
        JSONObject response = JSON.parseObject(answer);
        assertEquals("t1", response.getString("transactionId"));
        return response;
    }

    /**
     * On failure the server's message becomes the assertion text, showing why the call failed.
     */
    private JSONObject success(String path, String body) {
        JSONObject response = post(path, body);
        assertEquals("1", response.getString("code"), response.getString("message"));
        return response;
    }

    private static void assertError(String message, JSONObject response) {
        assertEquals("0", response.getString("code"));
        assertEquals(message, response.getString("message"));
    }

    private JSONObject registerCard(String cardNo) {
        return post("/card/register", "{\"credNo\":\"" + cardNo + "\",\"name\":\"张三\",\"sex\":\"M\",\"dob\":\"1988-05-06\",\"telephone\":\"13800000000\"}");
    }

    /**
     * Registers a fresh card and requires success, for tests that only need a valid card.
     */
    private String newCard() {
        String cardNo = "44030519880506" + CARDS.incrementAndGet();
        assertEquals("1", registerCard(cardNo).getString("code"));
        return cardNo;
    }

    /**
     * Books a follow-up visit with a fixed department and doctor and returns the body holding
     * invoiceId and OEOrdItemStr.
     */
    private JSONObject visit(String cardNo) {
        return success("/more-visit/register", "{\"cardNo\":\"" + cardNo + "\",\"deptCode\":\"NK01\",\"doctCode\":\"D001\"}").getJSONObject("body");
    }

    /**
     * Walks one card through registration, lookup, a paid visit, today's eligibility check and a
     * refund.
     */
    @Test
    void registerQueryVisitCheckAndRefund() {
        String cardNo = "44030519880506" + CARDS.incrementAndGet();
        JSONObject registered = registerCard(cardNo).getJSONObject("body");
        assertEquals("1988-05-06", registered.getString("dob"));
        assertEquals("广东", registered.getString("address"));

        JSONObject card = success("/card/query", "{\"cardNo\":\"" + cardNo + "\"}").getJSONObject("body");
        assertEquals(registered.getString("patientId"), card.getString("patientId"));
        assertEquals("zhangsan", card.getString("pinyin"));
        assertEquals("M", card.getString("sex"));

        JSONObject paid = visit(cardNo);
        assertFalse(paid.getString("invoiceId").isEmpty());
        // LocalDate.toString gives yyyy-MM-dd, the format the request expects.
        String today = LocalDate.now().toString();
        JSONArray visits = success("/more-visit/allow-check", "{\"cardNo\":\"" + cardNo + "\",\"bgDate\":\"" + today + "\",\"edDate\":\"" + today + "\"}")
                .getJSONArray("body");
        // Exactly one visit, since the card is new and only the one just booked falls in today's
        // range.
        assertEquals(1, visits.size());
        assertEquals("张医生", visits.getJSONObject(0).getString("doctName"));
        assertTrue(visits.getJSONObject(0).getString("regDate").startsWith(today));

        success("/more-visit/refund", "{\"invoiceId\":\"" + paid.getString("invoiceId") + "\",\"OEOrdItemStr\":\"" + paid.getString("OEOrdItemStr") + "\"}");
    }

    /**
     * Re-registering a number is refused, and an unregistered number cannot be looked up.
     */
    @Test
    void cardErrors() {
        String cardNo = newCard();
        assertError("注册就诊卡异常", registerCard(cardNo));
        // The counter starts at 1000 and only a few cards are made, so this number is never
        // registered.
        assertError("查询就诊卡异常", post("/card/query", "{\"cardNo\":\"440305198805069999\"}"));
    }

    /**
     * Two failing requests must log their message followed by a NullPointerException.
     */
    @Test
    void failuresAreLoggedWithTheirCause(CapturedOutput output) {
        assertError("注册就诊卡异常", post("/card/register", "{\"credNo\":\"440305198805060001\",\"name\":\"李四\"}"));
        // A JSON null body is sent; the service answers 复诊挂号异常.
        assertError("复诊挂号异常", post("/more-visit/register", "null"));
        // 日志（标准输出）中异常紧随其说明
        for (String message : new String[]{"注册就诊卡异常", "复诊挂号异常"}) {
            // \s+ lets the exception name follow on the next line; only standard output is
            // searched.
            assertTrue(Pattern.compile(message + "\\s+java.lang.NullPointerException").matcher(output.getOut()).find(), message);
        }
    }

    /**
     * Checks that an order lowers stock by its pack quantity, that an order without items is
     * refused, and that a diagnosis saves for the same visit.
     */
    @Test
    void saveMainLowersStockAndRefusesNoItems() {
        // 替身的医嘱项 id 为 “就诊id||序号”
        String episode = visit(newCard()).getString("OEOrdItemStr").split("\\|\\|")[0];
        String inventory = "{\"episodeID\":\"" + episode + "\",\"docEmplNo\":\"D001\",\"productCodes\":[\"XY00005\"]}";
        int before = success("/mainPres/inventory", inventory).getJSONArray("body").getJSONObject(0).getIntValue("stockQty");

        // Left unclosed so it can be finished with or without items.
        String order = "{\"episodeID\":\"" + episode + "\",\"TPTradeNo\":\"TP1\",\"userCode\":\"D001\",\"orderLocCode\":\"NK01\"";
        // Without subQos the save is refused, and the later stock check shows it took nothing from
        // stock.
        assertError("参数错误", post("/mainPres/saveMain", order + "}"));
        JSONArray saved = success("/mainPres/saveMain", order + ",\"subQos\":[{\"ARCIMCode\":\"XY00005\",\"orderPackQty\":\"2\"}]}")
                .getJSONArray("body");
        assertEquals("XY00005", saved.getJSONObject(0).getString("ARCIMCode"));
        // E.g. 50 before means 48 after: only the successful save of pack quantity 2 counts.
        assertEquals(before - 2, success("/mainPres/inventory", inventory).getJSONArray("body").getJSONObject(0).getIntValue("stockQty"));

        JSONArray diagnoses = success("/mainPres/saveDiagnos", "{\"episodeID\":\"" + episode + "\",\"TPTradeNo\":\"TP2\","
                + "\"diseaseList\":[{\"ICD10Code\":\"J06.900\",\"diagnosDesc\":\"急性上呼吸道感染\"}]}").getJSONArray("body");
        assertEquals("J06.900", diagnoses.getJSONObject(0).getString("ICD10Code"));
    }

    /**
     * Lists LIS reports for a fixed card and fetches the first one's detail; the stub must hold
     * reports for that card.
     */
    @Test
    void reportListThenDetail() {
        JSONArray reports = success("/report/list", "{\"reportType\":\"LIS\",\"cardNo\":\"110101199003074477\",\"startDate\":\"2026-01-01\",\"endDate\":\"2026-12-31\"}")
                .getJSONArray("body");
        assertFalse(reports.isEmpty());
        String reportId = reports.getJSONObject(0).getString("reportID");
        JSONObject detail = success("/report/detail", "{\"reportID\":\"" + reportId + "\",\"reportType\":\"LIS\"}").getJSONObject("body");
        assertEquals(reportId, detail.getString("reportID"));
        assertFalse(detail.getString("reportResult").isEmpty());
    }

    /**
     * The first five requests each lack a field and get 参数错误; the last shows the stub's refusal
     * text returned as the message.
     */
    @Test
    void missingFieldsAndHisRefusals() {
        // No productCodes.
        assertError("参数错误", post("/mainPres/inventory", "{\"episodeID\":\"1\",\"docEmplNo\":\"D001\"}"));
        assertError("参数错误", post("/mainPres/saveMain", "{\"episodeID\":\"1\",\"userCode\":\"D001\"}"));
        // Empty diseaseList and no TPTradeNo.
        assertError("参数错误", post("/mainPres/saveDiagnos", "{\"episodeID\":\"1\",\"diseaseList\":[]}"));
        // No endDate.
        assertError("参数错误", post("/report/list", "{\"reportType\":\"LIS\",\"cardNo\":\"110101199003074477\",\"startDate\":\"2026-01-01\"}"));
        // No reportID.
        assertError("参数错误", post("/report/detail", "{\"reportType\":\"LIS\"}"));
        assertError("发票不存在：INV0", post("/more-visit/refund", "{\"invoiceId\":\"INV0\",\"OEOrdItemStr\":\"1||1\"}"));
    }
}
