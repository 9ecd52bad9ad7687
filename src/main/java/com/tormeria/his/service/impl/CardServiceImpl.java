/*
 * Passes front-end card requests to a remote system over HTTP. queryCardInfo and registerCard each
 * build a request object, POST its JSON to nodeConfig's remote URL plus a fixed numeric suffix,
 * and map the reply's Data field into a response VO. A reply counts as a success only when its
 * ResultCode renders as the string "0". Any other code, and any exception along the way, becomes
 * FrontResponse.error under the request's transactionId. The query path goes through the inner
 * QueryCardHisInfo helper, which keeps the parsed reply and a failure flag between its invoke call
 * and the caller's reads.
 */
package com.tormeria.his.service.impl;

import cn.hutool.core.util.IdcardUtil;
import cn.hutool.extra.pinyin.PinyinUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.his.common.QueryRegisterHisDto;
import com.tormeria.his.common.QueryRegisterRemoteVo;
import com.tormeria.his.common.RegisterHisDto;
import com.tormeria.his.config.NodeConfig;
import com.tormeria.his.pojo.dto.YaRegisterCardDto;
import com.tormeria.his.pojo.vo.base.FrontRequest;
import com.tormeria.his.pojo.vo.base.FrontResponse;
import com.tormeria.his.pojo.vo.card.QueryCardInfoReqVO;
import com.tormeria.his.pojo.vo.card.QueryCardInfoResVO;
import com.tormeria.his.pojo.vo.card.RegisteredCardReqVO;
import com.tormeria.his.pojo.vo.card.RegisteredCardResVO;
import com.tormeria.his.service.ICardService;
import com.tormeria.his.utils.DobUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CardServiceImpl implements ICardService {

    private static final Logger log = LoggerFactory.getLogger(CardServiceImpl.class);

    @Autowired
    NodeConfig nodeConfig;

    /**
     * Shared literals: M/F are the front-end sex values and "1"/"2" the remote sex codes. ONE also
     * serves as the credential-owner value, and THREE as the card type both sent and returned on
     * queries.
     */
    private static final String M_SEX = "M";
    private static final String ONE = "1";
    private static final String TWO = "2";
    private static final String THREE = "3";
    private static final String F_SEX = "F";

    @Override
    public FrontResponse<QueryCardInfoResVO> queryCardInfo(FrontRequest<QueryCardInfoReqVO> param) {
        log.info("查询就诊卡入参：" + JSON.toJSONString(param));
        try {
            // invoke makes the remote call at once. is() then reports true when the reply's
            // ResultCode was not "0", so a true value here means failure.
            QueryCardHisInfo queryCardHisInfo = new QueryCardHisInfo(param).invoke();
            if (queryCardHisInfo.is()) {
                return FrontResponse.error(param.getTransactionId(), "0", "查询就诊卡异常");
            }
            JSONObject jsonObject = queryCardHisInfo.getJsonObject();
            // Data is expected to be an array of patient records; only its first element is used.
            Object data = jsonObject.get("Data");
            QueryCardInfoResVO queryCardInfoResVO = getQueryCardInfoResVO(data);
            return FrontResponse.success(param.getTransactionId(), queryCardInfoResVO);
        } catch (Exception e) {
            e.printStackTrace();
            log.info("查询就诊卡异常 {}", e.getMessage());
            return FrontResponse.error(param.getTransactionId(), "0", "查询就诊卡异常");
        }
    }

    /**
     * Re-serialises Data and parses it as a list of QueryRegisterRemoteVo, then reads element 0,
     * so an empty array throws and queryCardInfo returns its error response. Both cardNo and
     * credNo take the credential number. The pinyin field is the patient name's pinyin joined with
     * no separator.
     */
    private QueryCardInfoResVO getQueryCardInfoResVO(Object data) {
        List<QueryRegisterRemoteVo> queryRegisterRemoteVos = JSON.parseArray(JSON.toJSONString(data), QueryRegisterRemoteVo.class);
        QueryRegisterRemoteVo queryRegisterRemoteVo = queryRegisterRemoteVos.get(0);
        QueryCardInfoResVO queryCardInfoResVO = new QueryCardInfoResVO();
        queryCardInfoResVO.setTelephone(queryRegisterRemoteVo.getTelephone());
        queryCardInfoResVO.setCardType(THREE);
        queryCardInfoResVO.setPinyin(PinyinUtil.getPinyin(queryRegisterRemoteVo.getPatientName(), ""));
        queryCardInfoResVO.setCardNo(queryRegisterRemoteVo.getCredentialNo());
        queryCardInfoResVO.setPatientId(queryRegisterRemoteVo.getPatRowID());
        queryCardInfoResVO.setDob(queryRegisterRemoteVo.getBirthDay());
        queryCardInfoResVO.setName(queryRegisterRemoteVo.getPatientName());
        // Only sex code "1" maps to M; "2" or any other value maps to F, and a null code throws.
        queryCardInfoResVO.setSex(queryRegisterRemoteVo.getSexCode().equals(ONE) ? M_SEX : F_SEX);
        queryCardInfoResVO.setCredNo(queryRegisterRemoteVo.getCredentialNo());
        queryCardInfoResVO.setCredType("01");
        queryCardInfoResVO.setPatientNo(queryRegisterRemoteVo.getPatientNo());
        return queryCardInfoResVO;
    }


    /**
     * 注册就诊卡
     *
     * @param param 注册就诊卡入参
     * @return 注册就诊卡结果
     */
    @Override
    public FrontResponse<RegisteredCardResVO> registerCard(FrontRequest<RegisteredCardReqVO> param) {
        try {
            RegisteredCardReqVO body = param.getBody();

            YaRegisterCardDto yaRegisterCardDto = getYaRegisterCardDto(body);
            // HttpUtil.post sends the body as JSON and blocks until the reply text is returned.
            String response = HttpUtil.post(nodeConfig.getRemoteUrl() + "32000", JSON.toJSONString(yaRegisterCardDto));
            log.info("注册执行结果：" + JSON.toJSONString(response));
            JSONObject jsonObject = JSON.parseObject(response);
            // String.valueOf turns a missing ResultCode into the text "null", so only a returned 0
            // or "0" passes this check.
            String resultCode = String.valueOf(jsonObject.get("ResultCode"));
            if (!"0".equals(resultCode)) {
                return FrontResponse.error(param.getTransactionId(), "0", "注册就诊卡异常");
            }
            Object data = jsonObject.get("Data");
            RegisterHisDto hisDto = JSON.parseObject(JSON.toJSONString(data), RegisterHisDto.class);

            RegisteredCardResVO registeredCardResVO = getRegisteredCardResVO(body, hisDto);

            return FrontResponse.success(param.getTransactionId(), registeredCardResVO);
        } catch (Exception e) {
            e.printStackTrace();
            log.info("注册就诊卡异常", e);
            return FrontResponse.error(param.getTransactionId(), "0", "注册就诊卡异常");
        }
    }

    /**
     * Builds the reply mostly from the caller's own input and takes only patRowID and patientNo
     * from the remote Data. Address, birth date and sex are derived again from the credential
     * number through IdcardUtil.
     */
    private RegisteredCardResVO getRegisteredCardResVO(RegisteredCardReqVO body, RegisterHisDto hisDto) {
        RegisteredCardResVO registeredCardResVO = new RegisteredCardResVO();
        registeredCardResVO.setCardNo(body.getCredNo());
        registeredCardResVO.setPatientId(hisDto.getPatRowID());
        registeredCardResVO.setPatientNo(hisDto.getPatientNo());
        registeredCardResVO.setCardType("01");
        registeredCardResVO.setName(body.getName());
        registeredCardResVO.setTelephone(body.getTelephone());
        registeredCardResVO.setCredNo(body.getCredNo());
        registeredCardResVO.setAddress(IdcardUtil.getProvinceByIdCard(body.getCredNo()));
        // Characters 6 to 13 of an 18-digit ID hold the birth date, e.g. an ID whose digits 7 to
        // 14 read 19900307 passes "19900307" to DobUtils. A number shorter than 14 characters
        // throws and ends in the error response.
        registeredCardResVO.setDob(DobUtils.format(body.getCredNo().substring(6, 14)));
        // IdcardUtil gives 1 for a male ID and 0 for a female one, so "1" maps to M and anything
        // else to F.
        registeredCardResVO.setSex(String.valueOf(IdcardUtil.getGenderByIdCard(body.getCredNo())).equals(ONE) ? M_SEX : F_SEX);
        return registeredCardResVO;
    }

    /**
     * Maps the request into the remote registration payload, with credNo filling both cardNo and
     * credentialNo. Sex M becomes "1" and any other value becomes "2"; a null sex throws before
     * any HTTP call.
     */
    private YaRegisterCardDto getYaRegisterCardDto(RegisteredCardReqVO body) {
        YaRegisterCardDto yaRegisterCardDto = new YaRegisterCardDto();
        yaRegisterCardDto.setCardNo(body.getCredNo());
        yaRegisterCardDto.setPatientName(body.getName());
        yaRegisterCardDto.setClientType("CHINACHDU");
        yaRegisterCardDto.setUserCode("001");
        yaRegisterCardDto.setCardTypeCode("03");
        yaRegisterCardDto.setSexCode(body.getSex().equals(M_SEX) ? ONE : TWO);
        yaRegisterCardDto.setBirthDay(body.getDob());
        yaRegisterCardDto.setCredentialTypeCode("01");
        yaRegisterCardDto.setCredentialNo(body.getCredNo());
        yaRegisterCardDto.setCredentialOwner(ONE);
        yaRegisterCardDto.setMobilePhone(body.getTelephone());
        return yaRegisterCardDto;
    }

    /**
     * Non-static, so invoke can read the outer nodeConfig. Call invoke before is() or
     * getJsonObject: until then the flag is false and jsonObject is null.
     */
    private class QueryCardHisInfo {
        private boolean myResult;
        private FrontRequest<QueryCardInfoReqVO> param;
        private JSONObject jsonObject;

        public QueryCardHisInfo(FrontRequest<QueryCardInfoReqVO> param) {
            this.param = param;
        }

        boolean is() {
            return myResult;
        }

        public JSONObject getJsonObject() {
            return jsonObject;
        }

        public QueryCardHisInfo invoke() {
            QueryCardInfoReqVO body = param.getBody();

            QueryRegisterHisDto queryRegisterHisDto = new QueryRegisterHisDto();
            queryRegisterHisDto.setCardNo(body.getCardNo());
            queryRegisterHisDto.setCardType(THREE);
            queryRegisterHisDto.setClientType("CHINACHDU");
            // Sends only the card number with card type THREE. The parsed reply is kept in
            // jsonObject whether the call succeeds or not.
            String response = HttpUtil.post(nodeConfig.getRemoteUrl() + "11000", JSON.toJSONString(queryRegisterHisDto));
            log.info("查询结果：" + JSON.toJSONString(response));
            jsonObject = JSON.parseObject(response);
            String resultCode = String.valueOf(jsonObject.get("ResultCode"));
            // myResult is set to true on failure, which is what queryCardInfo tests through is().
            if (!"0".equals(resultCode)) {
                myResult = true;
                return this;
            }
            myResult = false;
            return this;
        }
    }
}
