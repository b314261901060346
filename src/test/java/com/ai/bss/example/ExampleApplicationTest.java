/*
 * Boots the example application with its default settings and drives its endpoints through
 * MockMvc, checking the answers that the exception aspects and the body check give. json(...,
 * true) compares strictly, so an extra or missing field fails.
 */
package com.ai.bss.example;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTest {
    @Autowired
    MockMvc mvc;

    @Test
    void controllerAspectAnswersTheCodeOfABaseException() throws Exception {
        mvc.perform(get("/dmp/product").param("id", "1")).andExpect(content().string("product 1"));
        // A non-integer id makes the controller throw BaseException; the test expects only its
        // code back, with resultMsg null rather than the message the exception carries.
        mvc.perform(get("/dmp/product").param("id", "x"))
                .andExpect(content().json("{\"resultCode\":\"20101\",\"resultMsg\":null}", true));
    }

    @Test
    void methodAspectAnswersCodeAndMessageOfBothExceptions() throws Exception {
        mvc.perform(get("/dmp/device").param("id", "7"))
                .andExpect(content().json("{\"resultCode\":\"21101\",\"resultMsg\":\"设备7不存在！\"}", true));
        // "x" is not an integer, so the service throws IpuBaseException instead of BaseException;
        // both are expected with code and message.
        mvc.perform(get("/dmp/device").param("id", "x"))
                .andExpect(content().json("{\"resultCode\":\"22004\",\"resultMsg\":\"设备x不合法！\"}", true));
    }

    @Test
    void bodyCheckRefusesSpecialCharactersAndBadJsonAndPassesTheRest() throws Exception {
        String refused = "{\"resultCode\":\"999\",\"resultMsg\":\"传入的参数格式错误或者有特殊字符\"}";
        mvc.perform(post("/dmp/body").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"a<b\"}"))
                .andExpect(content().json(refused, true));
        // Text that is not JSON at all gets the same refusal as JSON holding a special character.
        mvc.perform(post("/dmp/body").contentType(MediaType.APPLICATION_JSON).content("not json"))
                .andExpect(content().json(refused, true));
        // A body that passes comes back as the controller's echoed map.
        mvc.perform(post("/dmp/body").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"ab\"}"))
                .andExpect(content().json("{\"name\":\"ab\"}", true));
    }
}
