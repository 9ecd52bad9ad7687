// HIS 替身（stand-in for the hospital information system）：本机测试与试用时代替真实 HIS，状态只在内存中。
package com.tormeria.his.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * HIS 替身：按交易代码（请求路径的最后一段）应答，应答由请求与内存中的状态算出。
 * 不能办理的请求返回 ResultCode "-1" 和原因。
 */
public class HisStub {

    private static final BigDecimal REGISTER_FEE = new BigDecimal("15.00");

    /**
     * 药品：编码 -> ARCIMCode, ARCIMDesc, OrderPrice, StockQty, BillUnit
     */
    private final Map<String, JSONObject> drugs = new LinkedHashMap<>();
    private final Map<String, String> doctors = new HashMap<>();
    private final List<JSONObject> reports = new ArrayList<>();
    private final Map<String, JSONObject> patients = new HashMap<>();
    private final Map<String, JSONObject> episodes = new LinkedHashMap<>();
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final Map<String, JSONObject> trades = new HashMap<>();
    /**
     * 发票 -> 未退费的医嘱项
     */
    private final Map<String, Set<String>> invoices = new HashMap<>();
    private final AtomicInteger seq = new AtomicInteger(1000);
    private final HttpServer server;

    public HisStub(int port) throws IOException {
        drug("XY00005", "0.9%氯化钠注射液(500ml)", "5.28", 100, "瓶");
        drug("XY00012", "阿莫西林胶囊(0.25g*24)", "12.50", 50, "盒");
        drug("XY00020", "布洛芬缓释胶囊(0.3g*20)", "18.60", 30, "盒");
        doctors.put("D001", "张医生");
        doctors.put("D002", "李医生");
        report("R0001", "LIS", "血常规", "2026-11-20", "白细胞 6.2×10^9/L，红细胞 4.8×10^12/L，均在参考范围内");
        report("R0002", "LIS", "肝功能", "2026-11-21", "ALT 32 U/L，AST 28 U/L，均在参考范围内");
        report("R0003", "RIS", "胸部X线", "2026-10-05", "双肺纹理清晰，未见明显异常");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * 单独启动：参数为端口，默认 18090（application.yml 中的 node.remote-url）
     */
    public static void main(String[] args) throws IOException {
        HisStub stub = new HisStub(args.length > 0 ? Integer.parseInt(args[0]) : 18090);
        System.out.println("HIS 替身已启动：http://127.0.0.1:" + stub.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void drug(String code, String desc, String price, int stock, String unit) {
        drugs.put(code, new JSONObject().fluentPut("ARCIMCode", code).fluentPut("ARCIMDesc", desc)
                .fluentPut("OrderPrice", price).fluentPut("StockQty", stock).fluentPut("BillUnit", unit));
    }

    private void report(String id, String type, String name, String date, String result) {
        reports.add(new JSONObject().fluentPut("ReportID", id).fluentPut("ReportType", type).fluentPut("ReportName", name)
                .fluentPut("ReportDate", date).fluentPut("ReportResult", result).fluentPut("CardNo", "110101199003074477"));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject answer = new JSONObject();
        try {
            JSONObject req = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer.put("Data", answer(path.substring(path.lastIndexOf('/') + 1), req == null ? new JSONObject() : req));
            answer.put("ResultCode", "0");
            answer.put("ResultMsg", "成功");
        } catch (RuntimeException e) {
            answer.put("ResultCode", "-1");
            answer.put("ResultMsg", e.getMessage());
        }
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object answer(String code, JSONObject req) {
        switch (code) {
            case "32000":
                return registerCard(req);
            case "11000":
                return Arrays.asList(patient(req));
            case "32004":
                return quickRegister(req);
            case "32010":
                return saveOrders(req);
            case "11004":
                return outPatientDetail(req);
            case "12004":
                return pay(req);
            case "12014":
                return refund(req);
            case "31022":
                return records(req);
            case "31021":
                return inventory(req);
            case "12010":
                return saveDiagnoses(req);
            case "31004":
                return reportList(req);
            case "31005":
                return reportDetail(req);
            default:
                throw new IllegalArgumentException("未知交易代码：" + code);
        }
    }

    /**
     * 32000 注册就诊卡
     */
    private JSONObject registerCard(JSONObject req) {
        String cardNo = required(req, "CardNo");
        if (patients.containsKey(cardNo)) {
            throw new IllegalStateException("就诊卡已注册：" + cardNo);
        }
        JSONObject patient = new JSONObject()
                .fluentPut("PatRowID", String.valueOf(seq.incrementAndGet()))
                .fluentPut("PatientNo", String.format("%010d", patients.size() + 1))
                .fluentPut("CredentialTypeCode", req.getString("CredentialTypeCode"))
                .fluentPut("CredentialNo", req.getString("CredentialNo"))
                .fluentPut("PatientName", required(req, "PatientName"))
                .fluentPut("SexCode", req.getString("SexCode"))
                .fluentPut("BirthDay", req.getString("BirthDay"))
                .fluentPut("Address", "")
                .fluentPut("Telephone", req.getString("MobilePhone"))
                .fluentPut("Active", "Y");
        patients.put(cardNo, patient);
        return new JSONObject().fluentPut("PatRowID", patient.get("PatRowID")).fluentPut("PatientNo", patient.get("PatientNo"));
    }

    /**
     * 32004 快速挂号：开一次就诊
     */
    private JSONObject quickRegister(JSONObject req) {
        patient(req);
        String doctor = doctors.get(required(req, "DocCode"));
        if (doctor == null) {
            throw new IllegalStateException("医生不存在：" + req.getString("DocCode"));
        }
        String episodeId = String.valueOf(seq.incrementAndGet());
        episodes.put(episodeId, new JSONObject()
                .fluentPut("CardNo", req.getString("CardNo"))
                .fluentPut("AdmDate", required(req, "AdmDate"))
                .fluentPut("AdmTime", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")))
                .fluentPut("LocCode", required(req, "LocCode"))
                .fluentPut("AdmDoctorCode", req.getString("DocCode"))
                .fluentPut("AdmDoctorDesc", doctor)
                .fluentPut("Items", 0));
        return new JSONObject().fluentPut("EpisodeID", episodeId);
    }

    /**
     * 32010 保存医嘱：按价表计价并扣库存，无 ARCIMCode 的医嘱项为挂号费
     */
    private List<JSONObject> saveOrders(JSONObject req) {
        String episodeId = required(req, "EpisodeID");
        JSONObject episode = episode(episodeId);
        JSONArray items = items(req);
        Map<String, Integer> need = new HashMap<>();
        for (int i = 0; i < items.size(); i++) {
            String code = items.getJSONObject(i).getString("ARCIMCode");
            if (code != null && !code.isEmpty()) {
                JSONObject drug = drugs.get(code);
                if (drug == null) {
                    throw new IllegalStateException("医嘱项不存在：" + code);
                }
                if (need.merge(code, packQty(items.getJSONObject(i)), Integer::sum) > drug.getIntValue("StockQty")) {
                    throw new IllegalStateException("库存不足：" + code);
                }
            }
        }
        List<JSONObject> saved = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            String code = item.getString("ARCIMCode");
            BigDecimal amount = REGISTER_FEE;
            JSONObject drug = drugs.get(code == null ? "" : code);
            if (drug != null) {
                int qty = packQty(item);
                amount = drug.getBigDecimal("OrderPrice").multiply(BigDecimal.valueOf(qty));
                drug.put("StockQty", drug.getIntValue("StockQty") - qty);
            }
            String id = nextId(episodeId, episode, "");
            orders.put(id, new JSONObject().fluentPut("CardNo", episode.getString("CardNo")).fluentPut("Amount", amount)
                    .fluentPut("InsuTypeCode", item.getString("InsuTypeCode")).fluentPut("Paid", false));
            saved.add(new JSONObject().fluentPut("OEOrdItemID", id).fluentPut("ARCIMCode", code));
        }
        return saved;
    }

    /**
     * 11004 门诊缴费明细：未缴费医嘱汇总为一笔交易
     */
    private List<JSONObject> outPatientDetail(JSONObject req) {
        String cardNo = required(req, "CardNo");
        List<String> ids = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (Object item : items(req)) {
            String id = ((JSONObject) item).getString("OEOrdItemID");
            sum = sum.add(unpaidOrder(id, cardNo).getBigDecimal("Amount"));
            ids.add(id);
        }
        String tradeNo = "T" + seq.incrementAndGet();
        trades.put(tradeNo, new JSONObject().fluentPut("CardNo", cardNo).fluentPut("Items", ids).fluentPut("AmtSum", sum));
        return Arrays.asList(new JSONObject().fluentPut("HISTradeNo", tradeNo).fluentPut("AmtSum", sum.setScale(2).toPlainString())
                .fluentPut("MoneyUnit", "元").fluentPut("InsuTypeCode", orders.get(ids.get(0)).getString("InsuTypeCode")));
    }

    /**
     * 12004 门诊缴费：缴费金额须等于交易金额
     */
    private JSONObject pay(JSONObject req) {
        JSONObject trade = trades.get(required(req, "HISTradeNo"));
        if (trade == null || !trade.getString("CardNo").equals(req.getString("CardNo"))) {
            throw new IllegalStateException("交易不存在：" + req.getString("HISTradeNo"));
        }
        if (new BigDecimal(required(req, "PayFee")).compareTo(trade.getBigDecimal("AmtSum")) != 0) {
            throw new IllegalStateException("缴费金额不符，应缴 " + trade.getBigDecimal("AmtSum").setScale(2));
        }
        List<String> ids = trade.getJSONArray("Items").toJavaList(String.class);
        for (String id : ids) {
            unpaidOrder(id, trade.getString("CardNo"));
        }
        ids.forEach(id -> orders.get(id).put("Paid", true));
        String invoiceNo = "INV" + seq.incrementAndGet();
        invoices.put(invoiceNo, new LinkedHashSet<>(ids));
        return new JSONObject().fluentPut("OPBillInvs", Arrays.asList(new JSONObject().fluentPut("InvoiceNo", invoiceNo)));
    }

    /**
     * 12014 门诊退费：退发票上列出的医嘱项，已退的不能再退
     */
    private JSONObject refund(JSONObject req) {
        Set<String> unrefunded = invoices.get(required(req, "InvoiceID"));
        if (unrefunded == null) {
            throw new IllegalStateException("发票不存在：" + req.getString("InvoiceID"));
        }
        List<String> ids = Arrays.asList(required(req, "OEOrdItemSTR").split("\\^"));
        BigDecimal fee = BigDecimal.ZERO;
        for (String id : ids) {
            if (!unrefunded.contains(id)) {
                throw new IllegalStateException("医嘱项不在该发票上或已退费：" + id);
            }
            fee = fee.add(orders.get(id).getBigDecimal("Amount"));
        }
        unrefunded.removeAll(ids);
        return new JSONObject().fluentPut("InvoiceNo", req.getString("InvoiceID")).fluentPut("RefundFee", fee.setScale(2).toPlainString());
    }

    /**
     * 31022 就诊记录：该卡在日期范围内的就诊
     */
    private List<JSONObject> records(JSONObject req) {
        patient(req);
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject episode : episodes.values()) {
            if (episode.getString("CardNo").equals(req.getString("CardNo"))
                    && inRange(episode.getString("AdmDate"), req.getString("StartDate"), req.getString("EndDate"))) {
                JSONObject record = (JSONObject) episode.clone();
                record.remove("Items");
                records.add(record);
            }
        }
        return records;
    }

    /**
     * 31021 药品库存：ARCIMCode 以 ^ 分隔
     */
    private List<JSONObject> inventory(JSONObject req) {
        List<JSONObject> found = new ArrayList<>();
        for (String code : required(req, "ARCIMCode").split("\\^")) {
            if (drugs.containsKey(code)) {
                found.add(drugs.get(code));
            }
        }
        return found;
    }

    /**
     * 12010 保存诊断
     */
    private List<JSONObject> saveDiagnoses(JSONObject req) {
        String episodeId = required(req, "EpisodeID");
        JSONObject episode = episode(episodeId);
        JSONArray diagnoses = items(req);
        List<JSONObject> saved = new ArrayList<>();
        for (int i = 0; i < diagnoses.size(); i++) {
            String icd = required(diagnoses.getJSONObject(i), "ICD10Code");
            saved.add(new JSONObject().fluentPut("DiagnosID", nextId(episodeId, episode, "D")).fluentPut("ICD10Code", icd));
        }
        return saved;
    }

    /**
     * 31004 报告列表：该卡该类型、日期范围内的报告
     */
    private List<JSONObject> reportList(JSONObject req) {
        String cardNo = required(req, "CardNo");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject report : reports) {
            if (report.getString("CardNo").equals(cardNo) && report.getString("ReportType").equals(req.getString("ReportType"))
                    && inRange(report.getString("ReportDate"), req.getString("StartDate"), req.getString("EndDate"))) {
                found.add(new JSONObject().fluentPut("ReportID", report.get("ReportID")).fluentPut("ReportType", report.get("ReportType"))
                        .fluentPut("ReportName", report.get("ReportName")).fluentPut("ReportDate", report.get("ReportDate")));
            }
        }
        return found;
    }

    /**
     * 31005 报告详情
     */
    private JSONObject reportDetail(JSONObject req) {
        String reportId = required(req, "ReportID");
        for (JSONObject report : reports) {
            if (report.getString("ReportID").equals(reportId) && report.getString("ReportType").equals(req.getString("ReportType"))) {
                JSONObject detail = (JSONObject) report.clone();
                detail.remove("CardNo");
                detail.remove("ReportType");
                return detail;
            }
        }
        throw new IllegalStateException("报告不存在：" + reportId);
    }

    private JSONObject patient(JSONObject req) {
        JSONObject patient = patients.get(required(req, "CardNo"));
        if (patient == null) {
            throw new IllegalStateException("就诊卡不存在：" + req.getString("CardNo"));
        }
        return patient;
    }

    private JSONObject episode(String episodeId) {
        JSONObject episode = episodes.get(episodeId);
        if (episode == null) {
            throw new IllegalStateException("就诊不存在：" + episodeId);
        }
        return episode;
    }

    /**
     * 就诊下的下一个 id：就诊id||前缀序号
     */
    private static String nextId(String episodeId, JSONObject episode, String prefix) {
        episode.put("Items", episode.getIntValue("Items") + 1);
        return episodeId + "||" + prefix + episode.getIntValue("Items");
    }

    private JSONObject unpaidOrder(String id, String cardNo) {
        JSONObject order = orders.get(id);
        if (order == null || !order.getString("CardNo").equals(cardNo)) {
            throw new IllegalStateException("医嘱项不存在：" + id);
        }
        if (order.getBooleanValue("Paid")) {
            throw new IllegalStateException("医嘱项已缴费：" + id);
        }
        return order;
    }

    private static JSONArray items(JSONObject req) {
        JSONArray items = req.getJSONArray("Data");
        if (items == null || items.isEmpty()) {
            throw new IllegalArgumentException("Data 为空");
        }
        return items;
    }

    private static int packQty(JSONObject item) {
        String qty = item.getString("OrderPackQty");
        return qty == null || qty.isEmpty() ? 1 : Integer.parseInt(qty);
    }

    private static boolean inRange(String date, String start, String end) {
        return (start == null || start.isEmpty() || date.compareTo(start) >= 0) && (end == null || end.isEmpty() || date.compareTo(end) <= 0);
    }

    private static String required(JSONObject req, String key) {
        String value = req.getString(key);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(key + " 不能为空");
        }
        return value;
    }
}
