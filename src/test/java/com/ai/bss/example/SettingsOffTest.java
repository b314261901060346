/*
 * Boots the example application with bss.base.exception.enable set to false and
 * iot.interceptor.param.check set to 0. It checks that exceptions then escape the request, and
 * that bodies with special characters are echoed unchanged.
 */
package com.ai.bss.example;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import com.ai.abc.exception.BaseException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest(properties = {"bss.base.exception.enable=false", "iot.interceptor.param.check=0"})
@AutoConfigureMockMvc
class SettingsOffTest {
    @Autowired
    MockMvc mvc;

    @Test
    void aspectsOffCallTheMethodAndLetItsExceptionsPass() throws Exception {
        mvc.perform(get("/dmp/product").param("id", "1")).andExpect(content().string("product 1"));
        // With nothing turning the exception into a ResponseResult, MockMvc rethrows it wrapped,
        // so the test looks at the cause for the BaseException the controller threw.
        Exception product = assertThrows(Exception.class, () -> mvc.perform(get("/dmp/product").param("id", "x")));
        assertInstanceOf(BaseException.class, product.getCause());
        // Id "7" is an integer, so the service takes its BaseException branch, and the exception
        // escapes although the method carries the annotation.
        Exception device = assertThrows(Exception.class, () -> mvc.perform(get("/dmp/device").param("id", "7")));
        assertInstanceOf(BaseException.class, device.getCause());
    }

    @Test
    void bodyCheckOffLetsSpecialCharactersThrough() throws Exception {
        mvc.perform(post("/dmp/body").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"a<b\"}"))
                .andExpect(content().json("{\"name\":\"a<b\"}", true));
    }
}
